/*
 * Dispatches HTTP request headers to controller actions as a Scala partial function. match walks
 * Routes$.TABLE in order and returns the index and extracted params of the first route that fits.
 * isDefinedAt and applyOrElse both go through match, and each call matches afresh. handler
 * switches on the index and binds path and query values through Routes$.call, using the shared
 * binders in the static fields. It then passes a deferred action to that route's invoker, either
 * through a closure class of the route's own or through the run, ActionCall, Bound1 and Bound2
 * helpers.
 */
package unnamed;

import controllers.AccessGroups;
import controllers.Application;
import controllers.Charts;
import controllers.D3v3l0pment;
import controllers.Dashboard;
import controllers.Leases;
import controllers.RebelUsers;
import controllers.Reports;
import controllers.RequestHeaders;
import controllers.SettingsController;

import java.util.function.Supplier;

import play.api.mvc.Handler;
import play.api.mvc.PathBindable;
import play.api.mvc.QueryStringBindable;
import play.api.mvc.QueryStringBindable$;
import play.api.mvc.RequestHeader;
import play.core.Router;

import scala.Function1;
import scala.Option;
import scala.Serializable;
import scala.Some;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractFunction2;
import scala.runtime.AbstractPartialFunction;
import scala.runtime.BoxesRunTime;
import scala.util.Right;

/**
 * The routes as a partial function: the first route of the table whose verb and path match the
 * request gives its handler; path and query values are bound before the action is called.
 */
public final class Routes$$anonfun$routes$1 extends AbstractPartialFunction<RequestHeader, Handler>
    implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * These binders are shared by every route. LONG and PATH_STRING parse path segments, while
   * STRING and INT parse query values.
   */
  private static final PathBindable LONG = PathBindable.bindableLong$.MODULE$;
  private static final PathBindable PATH_STRING = PathBindable.bindableString$.MODULE$;
  private static final QueryStringBindable STRING = stringBindable();
  private static final QueryStringBindable INT = QueryStringBindable.bindableInt$.MODULE$;
  /**
   * This is the default given to fromPath and fromQuery for parameters that need a value, so the
   * value has to come from the request itself.
   */
  private static final Option NONE = Option.empty();

  /**
   * Play's String binder, called reflectively: its Scala signature reads as Object to javac, while the
   * method's descriptor returns QueryStringBindable, so a compiled direct call cannot be linked.
   */
  private static QueryStringBindable stringBindable() {
    try {
      return (QueryStringBindable) QueryStringBindable$.class.getMethod("bindableString").invoke(QueryStringBindable$.MODULE$);
    } catch (ReflectiveOperationException e) {
      // STRING is set from this method in a static initializer, so a failure here makes the whole
      // class fail to initialise.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean isDefinedAt(RequestHeader request) {
    // No match is cached, so a later applyOrElse for the same request walks the table again.
    return match(request) != null;
  }

  @Override
  public <A1 extends RequestHeader, B1> B1 applyOrElse(A1 request, Function1<A1, B1> otherwise) {
    // A null from match means no route fits, and otherwise decides the result; the cast to B1 is
    // unchecked.
    Object[] route = match(request);
    return route == null ? otherwise.apply(request)
        : (B1) handler((Integer) route[0], (Router.RouteParams) route[1]);
  }

  private Object[] match(RequestHeader request) {
    // Table order sets priority: the first route whose params come back defined wins, and no later
    // route is tried.
    for (Object[] route : Routes$.TABLE) {
      Option<Router.RouteParams> params = Routes$.MODULE$.params(route, request);
      if (params.isDefined()) {
        // Packs the route index and its params for handler. route[0] must hold an Integer, because
        // applyOrElse casts it.
        return new Object[] {route[0], params.get()};
      }
    }
    return null;
  }

  /**
   * Each case builds the handler for one route index. The number passed to run or to
   * Routes$.invoker matches the case label, so renumbering a route means changing both.
   */
  private Handler handler(int index, Router.RouteParams p) {
    Routes$ r = Routes$.MODULE$;
    // Indices with no case, such as 95 through 112, fall to default and throw.
    switch (index) {
      case 0: return run(0, Dashboard::index);
      case 1: return run(1, Application::version);
      case 2: return run(2, Application::login);
      case 3: return run(3, Application::authenticate);
      case 4: return run(4, Application::logout);
      case 5: return run(5, Application::shutdown);
      // Here path is fixed to /public through a Router.Param holding a Right, so only file is
      // bound from the URL; Assets.at also gets false as its third argument.
      case 6: return r.call(new Router.Param("path", new Right("/public")), p.fromPath("file", NONE, PATH_STRING),
          new Bound2((path, file) -> r.invoker(6).call(new ActionCall(
              () -> controllers.Assets.at((String) path, (String) file, false)))));
      // When the request has no view parameter, view binds to an empty string.
      case 7: return r.call(p.fromQuery("view", new Some(""), STRING),
          new Bound1(view -> run(7, () -> RebelUsers.list((String) view))));
      case 8: return r.call(p.fromPath("id", NONE, LONG), p.fromQuery("viewId", new Some(""), STRING),
          new Routes$$anonfun$routes$1$$anonfun$applyOrElse$9(this));
      // Bound values arrive as Objects, and unboxToLong turns the boxed id into a long for
      // unblockUser.
      case 9: return r.call(p.fromPath("id", NONE, LONG), p.fromQuery("viewId", new Some(""), STRING),
          new Bound2((id, view) -> run(9, () -> RebelUsers.unblockUser(BoxesRunTime.unboxToLong(id), (String) view))));
      case 10: return run(10, Reports::roi);
      case 11: return run(11, Reports::saveRoiCalculator);
      case 12: return r.call(p.fromPath("token", NONE, PATH_STRING), p.fromPath("guid", NONE, PATH_STRING),
          new Routes$$anonfun$routes$1$$anonfun$applyOrElse$13(this));
      case 13: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$14(this));
      case 14: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$15(this));
      case 15: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$16(this));
      case 16: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$17(this));
      case 17: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$18(this));
      case 18: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$19(this));
      case 19: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$20(this));
      case 20: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$21(this));
      case 21: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$22(this));
      case 22: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$23(this));
      case 23: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$24(this));
      case 24: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$25(this));
      case 25: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$26(this));
      case 26: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$27(this));
      case 27: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$28(this));
      case 28: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$29(this));
      case 29: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$30(this));
      case 30: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$31(this));
      case 31: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$32(this));
      case 32: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$33(this));
      case 33: return run(33, SettingsController::smtpIndex);
      case 34: return run(34, SettingsController::smtpSave);
      case 35: return run(35, SettingsController::smtpReset);
      case 36: return run(36, SettingsController::smtpTestConnection);
      case 37: return run(37, SettingsController::ztTestConnection);
      case 38: return run(38, SettingsController::ztServiceSelected);
      case 39: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$40(this));
      case 40: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$41(this));
      // new Some(null) makes both masks optional, so a missing parameter binds as null instead of
      // failing.
      case 41: return r.call(p.fromQuery("subnetMask", new Some(null), STRING),
          p.fromQuery("oldSubnetMask", new Some(null), STRING), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$42(this));
      case 42: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$43(this));
      // subnet has no default, so a request without it fails binding.
      case 43: return r.call(p.fromQuery("subnet", NONE, STRING), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$44(this));
      case 44: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$45(this));
      case 45: return r.call(new MiscSettingsSaveHandler(this));
      case 46: return r.call(new DatabaseBackupHandler(this));
      case 47: return r.call(new DoDatabaseBackupHandler(this));
      case 48: return r.call(new DoDatabaseExportHandler(this));
      case 49: return r.call(new PermissionsIndexHandler(this));
      case 50: return r.call(new PermissionsCreateHandler(this));
      case 51: return r.call(new PermissionsSaveHandler(this));
      case 52: return r.call(p.fromPath("id", NONE, LONG), new PermissionsAjaxUpdateHandler(this));
      case 53: return r.call(new UpdatePermissionHandler(this));
      case 54: return r.call(p.fromPath("id", NONE, LONG), new PermissionsDeleteHandler(this));
      case 55: return r.call(new LicensesIndexHandler(this));
      case 56: return r.call(new LicensesUploadHandler(this));
      case 57: return r.call(p.fromPath("id", NONE, LONG), new LicensesDeleteHandler(this));
      case 58: return r.call(new TicketsIndexHandler(this));
      case 59: return r.call(new TicketsSubmitHandler(this));
      case 60: return r.call(p.fromPath("name", NONE, PATH_STRING), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$61(this));
      case 61: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$62(this));
      case 62: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$63(this));
      case 63: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$64(this));
      case 64: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$65(this));
      case 65: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$66(this));
      case 66: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$67(this));
      // With no query string, page binds to 0, sortBy to createdAt and order to desc. For example,
      // ?page=2 changes only page.
      case 67: return r.call(p.fromQuery("page", new Some(0), INT), p.fromQuery("sortBy", new Some("createdAt"), STRING),
          p.fromQuery("order", new Some("desc"), STRING), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$68(this));
      case 68: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$69(this));
      case 69: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$70(this));
      case 70: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$71(this));
      case 71: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$72(this));
      case 72: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$73(this));
      case 73: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$74(this));
      case 74: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$75(this));
      case 75: return run(75, Leases::create);
      // reserveManagedSeat is reached from index 76 and again from 81, and submitStatistics from
      // 79 and 82, each through its own invoker index.
      case 76: return run(76, Leases::reserveManagedSeat);
      case 77: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$78(this));
      case 78: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$79(this));
      case 79: return run(79, Leases::submitStatistics);
      case 80: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$81(this));
      case 81: return run(81, Leases::reserveManagedSeat);
      case 82: return run(82, Leases::submitStatistics);
      case 83: return run(83, Leases::licenseStatus);
      case 84: return run(84, Leases::onReactivate);
      case 85: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$86(this));
      case 86: return r.call(p.fromPath("id", NONE, LONG), new Routes$$anonfun$routes$1$$anonfun$applyOrElse$87(this));
      // When product is absent it binds as null, and the chart action receives null.
      case 87: return r.call(p.fromQuery("product", new Some(null), STRING),
          new Bound1(product -> run(87, () -> Charts.usageHistory((String) product))));
      case 88: return r.call(p.fromQuery("product", new Some(null), STRING),
          new Bound1(product -> run(88, () -> Charts.timeSaved((String) product))));
      case 89: return run(89, Charts::getSeatsInUseSeries);
      case 90: return run(90, Charts::getTimeSavedSeries);
      case 91: return run(91, Charts::getSeatsInUseSeriesCSV);
      case 92: return run(92, Charts::getTimeSavedSeriesCSV);
      case 93: return r.call(p.fromPath("id", NONE, LONG),
          new Bound1(id -> run(93, () -> AccessGroups.getGroup(BoxesRunTime.unboxToLong(id)))));
      case 94: return run(94, RequestHeaders::getHeaders);
      case 113: return run(113, D3v3l0pment::serverStatus);
      case 114: return run(114, D3v3l0pment::identify);
      case 115: return run(115, D3v3l0pment::statistics);
      case 116: return r.call(p.fromPath("id", NONE, LONG),
          new Bound1(id -> run(116, () -> D3v3l0pment.redeploy((Long) id))));
      case 117: return run(117, D3v3l0pment::execSeatsSampler);
      case 118: return run(118, D3v3l0pment::execRedeploysSampler);
      case 119: return run(119, D3v3l0pment::execSampleAggreagtor);
      case 120: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$121(this));
      case 121: return r.call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$122(this));
      // This is reached when TABLE holds an index that has no case above; the message names that
      // index.
      default: throw new IllegalStateException("No route " + index);
    }
  }

  /**
   * Hands a route's action to its invoker, for the routes that have no closure classes of their own.
   */
  private static Handler run(int index, Supplier<?> action) {
    // Each call wraps the action in a new ActionCall. The supplier does not run here, only when
    // the invoker applies the ActionCall.
    return Routes$.MODULE$.invoker(index).call(new ActionCall(action));
  }

  /** The deferred action call that an invoker runs once the request is handled. */
  private static final class ActionCall extends AbstractFunction0<Object> {
    private final Supplier<?> action;

    ActionCall(Supplier<?> action) {
      this.action = action;
    }

    @Override
    public Object apply() {
      // The action is evaluated on every apply, and no result is kept.
      return action.get();
    }
  }

  /** A route closure over one bound value. */
  private static final class Bound1 extends AbstractFunction1<Object, Handler> {
    /**
     * Bound1 adapts a Java lambda to the Scala Function1 that Routes$.call applies with the single
     * bound value.
     */
    private final java.util.function.Function<Object, Handler> route;

    Bound1(java.util.function.Function<Object, Handler> route) {
      this.route = route;
    }

    @Override
    public Handler apply(Object value) {
      return route.apply(value);
    }
  }

  /** A route closure over two bound values. */
  private static final class Bound2 extends AbstractFunction2<Object, Object, Handler> {
    /**
     * The lambda receives the values in the order their params are given to Routes$.call, for
     * example id and then view in case 9.
     */
    private final java.util.function.BiFunction<Object, Object, Handler> route;

    Bound2(java.util.function.BiFunction<Object, Object, Handler> route) {
      this.route = route;
    }

    @Override
    public Handler apply(Object first, Object second) {
      // Delegates unchanged, so any exception from the route lambda propagates to the caller of
      // apply.
      return route.apply(first, second);
    }
  }
}
