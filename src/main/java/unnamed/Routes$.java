/*
 * Holds the application's route table and turns it into path patterns and handler invokers when
 * they are first needed. build() walks every TABLE row, compiles its path under the current prefix
 * into a PathPattern, and creates an invoker from a HandlerDef, storing both at the row's index.
 * params() and invoker() call build() first, so nothing is computed until a request or accessor
 * needs it. setPrefix() clears the invokers so the next lookup rebuilds both arrays against the
 * new prefix. The remaining overrides forward the Router.Routes trait methods to their static
 * bodies in Router.Routes$class, passing this as the receiver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import play.api.mvc.Action;
import play.api.mvc.AnyContent;
import play.api.mvc.Handler;
import play.api.mvc.RequestHeader;
import play.core.DynamicPart;
import play.core.PathPart;
import play.core.PathPattern;
import play.core.Router;
import play.core.StaticPart;

import scala.Function0;
import scala.Function1;
import scala.Function2;
import scala.Function3;
import scala.Function4;
import scala.Function5;
import scala.Function6;
import scala.Function7;
import scala.Function8;
import scala.Function9;
import scala.Function10;
import scala.Function11;
import scala.Function12;
import scala.Function13;
import scala.Function14;
import scala.Function15;
import scala.Function16;
import scala.Function17;
import scala.Function18;
import scala.Function19;
import scala.Function20;
import scala.Function21;
import scala.Option;
import scala.PartialFunction;
import scala.Tuple3;
import scala.collection.JavaConversions;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;
import scala.util.Either;

/**
 * The application's router, found by Play through {@code application.router=unnamed.Routes}. It holds
 * the route table: for each route the verb, the path under the prefix, the controller action and the
 * types of its parameters. The route's index is the number in its invoker accessor's name.
 */
public final class Routes$ implements Router.Routes {

  /**
   * The single shared instance; the prefix, patterns and invokers below live on it, so every
   * caller sees the same built state.
   */
  public static final Routes$ MODULE$ = new Routes$();

  /**
   * Routes in matching order: index, verb, path ({@code :name} is one segment, {@code *name} the rest),
   * controller, action, then the action's parameter types.
   */
  static final Object[][] TABLE = {
      {0, "GET", "", "Dashboard", "index"},
      {1, "GET", "version", "Application", "version"},
      {2, "GET", "login", "Application", "login"},
      {3, "POST", "login", "Application", "authenticate"},
      {4, "GET", "logout", "Application", "logout"},
      {5, "GET", "shutdown", "Application", "shutdown"},
      {6, "GET", "assets/*file", "Assets", "at", String.class, String.class},
      {7, "GET", "users", "RebelUsers", "list", String.class},
      {8, "POST", "users/:id/block", "RebelUsers", "blockUser", long.class, String.class},
      {9, "POST", "users/:id/unblock", "RebelUsers", "unblockUser", long.class, String.class},
      {10, "GET", "roi", "Reports", "roi"},
      {11, "POST", "roi", "Reports", "saveRoiCalculator"},
      {12, "GET", "activate/:token/:guid", "ClientActivation", "activate", String.class, String.class},
      {13, "GET", "groups", "RebelUsers", "groups"},
      {14, "GET", "ldap", "LdapController", "index"},
      {15, "GET", "ldap/new", "LdapController", "newDomain"},
      {16, "GET", "ldap/:id", "LdapController", "edit", Long.class},
      {17, "POST", "ldap/:id/delete", "LdapController", "delete", Long.class},
      {18, "POST", "ldap", "LdapController", "saveDomain"},
      {19, "POST", "ldap/test", "LdapController", "testConnection"},
      {20, "POST", "ldap/groups", "LdapController", "saveGroup"},
      {21, "POST", "ldap/groups/:id/delete", "LdapController", "deleteGroup", Long.class},
      {22, "POST", "ldap/groups/:id", "LdapController", "updateGroup", Long.class},
      {23, "GET", "webusers", "LicenseServerUsers", "index"},
      {24, "GET", "webusers/new", "LicenseServerUsers", "create"},
      {25, "GET", "webusers/:id", "LicenseServerUsers", "edit", Long.class},
      {26, "POST", "webusers", "LicenseServerUsers", "save"},
      {27, "POST", "webusers/:id", "LicenseServerUsers", "update", Long.class},
      {28, "POST", "webusers/:id/delete", "LicenseServerUsers", "delete", Long.class},
      {29, "GET", "profile", "LicenseServerUsers", "settings"},
      {30, "POST", "profile/apikey", "LicenseServerUsers", "regenerateApiKey"},
      {31, "POST", "profile/password", "LicenseServerUsers", "changePassword"},
      {32, "POST", "profile/notifications", "LicenseServerUsers", "saveExpirationNotification"},
      {33, "GET", "settings/mail", "SettingsController", "smtpIndex"},
      {34, "POST", "settings/mail", "SettingsController", "smtpSave"},
      {35, "POST", "settings/mail/reset", "SettingsController", "smtpReset"},
      {36, "POST", "settings/mail/test", "SettingsController", "smtpTestConnection"},
      {37, "POST", "settings/mail/hosted/test", "SettingsController", "ztTestConnection"},
      {38, "POST", "settings/mail/hosted", "SettingsController", "ztServiceSelected"},
      {39, "GET", "settings/ip", "SettingsController", "ipRestrictionsIndex"},
      {40, "POST", "settings/ip", "SettingsController", "ipRestrictionsUpdate"},
      {41, "GET", "settings/ip/edit", "SettingsController", "ipRestrictionsEdit", String.class, String.class},
      {42, "GET", "settings/ip/new", "SettingsController", "ipRestrictionsAdd"},
      {43, "POST", "settings/ip/delete", "SettingsController", "ipRestrictionsDelete", String.class},
      {44, "GET", "settings/misc", "SettingsController", "miscSettingsIndex"},
      {45, "POST", "settings/misc", "SettingsController", "miscSettingsSave"},
      {46, "GET", "settings/backup", "SettingsController", "databaseBackup"},
      {47, "POST", "settings/backup", "SettingsController", "doDatabaseBackup"},
      {48, "POST", "settings/export", "SettingsController", "doDatabaseExport"},
      {49, "GET", "permissions", "Permissions", "index"},
      {50, "GET", "permissions/new", "Permissions", "create"},
      {51, "POST", "permissions", "Permissions", "save"},
      {53, "POST", "permissions/update", "Permissions", "updatePermission"},
      {52, "POST", "permissions/:id", "Permissions", "ajaxUpdate", Long.class},
      {54, "POST", "permissions/:id/delete", "Permissions", "delete", Long.class},
      {55, "GET", "licenses", "Licenses", "index"},
      {56, "POST", "licenses", "Licenses", "upload"},
      {57, "POST", "licenses/:id/delete", "Licenses", "delete", Long.class},
      {58, "GET", "support", "Tickets", "index"},
      {59, "POST", "support", "Tickets", "submit"},
      {60, "GET", "support/logs/:name", "Tickets", "serveFile", String.class},
      {61, "GET", "activation", "Activation", "index"},
      {62, "POST", "activation", "Activation", "activateOnline"},
      {63, "GET", "activation/offline", "Activation", "offline"},
      {64, "POST", "activation/offline", "Activation", "activateOffline"},
      {65, "GET", "activation/admin", "Activation", "createAdmin"},
      {66, "POST", "activation/admin", "Activation", "saveAdmin"},
      {67, "GET", "events", "Events", "index", int.class, String.class, String.class},
      {68, "POST", "groups", "AccessTokens", "save"},
      {72, "POST", "groups/send", "AccessTokens", "sendToken"},
      {69, "POST", "groups/:id/name", "AccessTokens", "ajaxUpdateName", Long.class},
      {70, "POST", "groups/:id/settings", "AccessTokens", "ajaxUpdateSettings", Long.class},
      {71, "GET", "groups/:id/settings", "AccessTokens", "ajaxIpRestrictionsPopup", Long.class},
      {73, "POST", "groups/:id/regenerate", "AccessTokens", "regenerate", Long.class},
      {74, "POST", "groups/:id/delete", "AccessTokens", "delete", Long.class},
      {93, "GET", "groups/:id/page", "AccessGroups", "getGroup", long.class},
      {94, "GET", "headers", "RequestHeaders", "getHeaders"},
      {75, "POST", "leases", "Leases", "create"},
      {76, "POST", "leases/reserve", "Leases", "reserveManagedSeat"},
      {77, "POST", "leases/:id", "Leases", "update", Long.class},
      {78, "POST", "leases/:id/delete", "Leases", "delete", Long.class},
      {79, "POST", "statistics", "Leases", "submitStatistics"},
      {80, "POST", "agent/leases", "Leases", "create"},
      {81, "POST", "agent/leases/reserve", "Leases", "reserveManagedSeat"},
      {82, "POST", "agent/statistics", "Leases", "submitStatistics"},
      {83, "POST", "agent/status", "Leases", "licenseStatus"},
      {84, "POST", "agent/reactivate", "Leases", "onReactivate"},
      {85, "POST", "agent/leases/:id", "Leases", "update", Long.class},
      {86, "POST", "agent/leases/:id/delete", "Leases", "delete", Long.class},
      {87, "GET", "charts/seats", "Charts", "usageHistory", String.class},
      {88, "GET", "charts/timesaved", "Charts", "timeSaved", String.class},
      {89, "GET", "charts/seats/series", "Charts", "getSeatsInUseSeries"},
      {90, "GET", "charts/timesaved/series", "Charts", "getTimeSavedSeries"},
      {91, "GET", "charts/seats/csv", "Charts", "getSeatsInUseSeriesCSV"},
      {92, "GET", "charts/timesaved/csv", "Charts", "getTimeSavedSeriesCSV"},
      {113, "GET", "dev/status", "D3v3l0pment", "serverStatus"},
      {114, "GET", "dev/identify", "D3v3l0pment", "identify"},
      {115, "GET", "dev/statistics", "D3v3l0pment", "statistics"},
      {116, "GET", "dev/redeploy/:id", "D3v3l0pment", "redeploy", Long.class},
      {117, "GET", "dev/jobs/seats", "D3v3l0pment", "execSeatsSampler"},
      {118, "GET", "dev/jobs/redeploys", "D3v3l0pment", "execRedeploysSampler"},
      {119, "GET", "dev/jobs/aggregator", "D3v3l0pment", "execSampleAggreagtor"},
      {120, "GET", "dev/jobs/invalidator", "D3v3l0pment", "execLicenseInvalidator"},
      {121, "GET", "dev/jobs/purger", "D3v3l0pment", "execDataPurger"},
  };

  /**
   * Starts as "/" until Play calls setPrefix. It is read by pattern(), defaultPrefix() and the
   * path stored in each HandlerDef, so changing it only takes effect once build() runs again.
   */
  private String prefix = "/";
  /**
   * Indexed by the route's number in TABLE's first column, not by its position in TABLE, so rows
   * listed out of numeric order (53 before 52, 72 before 69) still land in their own slots. Slots
   * for numbers with no row stay null.
   */
  private PathPattern[] patterns;
  /**
   * Doubles as the built flag: null means build() must run. setPrefix resets only this field,
   * because build() rewrites patterns whenever it rebuilds the invokers.
   */
  private Router.HandlerInvoker[] invokers;

  /**
   * Private so that MODULE$ stays the only instance; the trait's initializer runs here, as a Scala
   * object's constructor would run it.
   */
  private Routes$() {
    Router.Routes$class.$init$(this);
  }

  /**
   * Holds the same monitor as the synchronized build(), so a prefix change cannot interleave with
   * a rebuild halfway through.
   */
  @Override
  public void setPrefix(String prefix) {
    synchronized (this) {
      this.prefix = prefix;
      // Forces the next params() or invoker() call to recompile every pattern and HandlerDef path.
      // For example, after setPrefix("/app"), row 7 is rebuilt to match "/app/users" instead of
      // "/users".
      this.invokers = null;
    }
  }

  @Override
  public String prefix() {
    // Returns whatever setPrefix last stored, or "/" if it was never called.
    return prefix;
  }

  /**
   * The path patterns and invokers are built on first use, after Play has set the prefix.
   */
  private synchronized void build() {
    // A non-null invokers array means both arrays were built for the current prefix, so repeated
    // calls cost one lock and one check.
    if (invokers != null) {
      return;
    }
    // There are 122 slots because the highest route number in TABLE is 121. A row numbered 122 or
    // above would throw ArrayIndexOutOfBoundsException here and leave invokers null.
    patterns = new PathPattern[122];
    // The invokers are collected in a local array and published only after the loop. If any row
    // throws, invokers stays null and the next call starts the whole build again rather than
    // seeing a half-filled table.
    Router.HandlerInvoker[] built = new Router.HandlerInvoker[122];
    for (Object[] route : TABLE) {
      int index = (Integer) route[0];
      String verb = (String) route[1];
      String path = (String) route[2];
      // Qualifies the short controller name with the controllers package, so "RebelUsers" becomes
      // "controllers.RebelUsers".
      String controller = "controllers." + route[3];
      List<Class<?>> parameterTypes = new ArrayList<Class<?>>();
      // Every entry after the action name is a parameter type. Five-entry rows give an empty list,
      // and row 67 gives [int, String, String]. A non-Class entry there would fail this cast at
      // build time.
      for (Object type : Arrays.asList(route).subList(5, route.length)) {
        parameterTypes.add((Class<?>) type);
      }
      // Compiled with the prefix that is current at build time, which is why a prefix change must
      // trigger a rebuild.
      patterns[index] = pattern(path);
      // The path recorded here joins prefix, separator and route path. With prefix "/", row 8
      // gives "/users/:id/block"; with prefix "/app", defaultPrefix() adds a slash and it gives
      // "/app/users/:id/block".
      Router.HandlerDef def = new Router.HandlerDef(getClass().getClassLoader(), "", controller, (String) route[4],
          JavaConversions.asScalaBuffer(parameterTypes), verb, "", prefix + defaultPrefix() + path);
      // Only rows whose controller is Assets (row 6 here) get the pass-through factory; every
      // other controller gets the Java wrapping factory. This choice is made by comparing the
      // short name before the package is added.
      Router.HandlerInvokerFactory factory = "Assets".equals(route[3])
          ? Router.HandlerInvokerFactory$.MODULE$.passThrough()
          : Router.HandlerInvokerFactory$.MODULE$.wrapJava();
      // No fake call is supplied; the invoker is built from the HandlerDef and factory alone,
      // through the trait body that createInvoker forwards to.
      built[index] = createInvoker(null, def, factory);
    }
    // Published last, so another thread that finds invokers non-null also finds patterns filled,
    // since both threads pass through the same monitor.
    invokers = built;
  }

  /**
   * Builds the parts in order: the prefix, a separator, then the path's segments joined by "/"
   * parts. Example: prefix "/" and "users/:id/block" give static "/", no separator, static
   * "users", "/", a dynamic id, "/", and static "block", which matches "/users/42/block".
   */
  private PathPattern pattern(String path) {
    List<PathPart> parts = new ArrayList<PathPart>();
    parts.add(StaticPart.apply(prefix));
    // An empty path (row 0) yields only the prefix part, so the dashboard matches exactly the
    // prefix: "/" by default, or "/app" and not "/app/" under prefix "/app".
    if (!path.isEmpty()) {
      parts.add(StaticPart.apply(defaultPrefix()));
      // String.split drops trailing empty strings, so a path that ends in "/" compiles as if the
      // slash were absent.
      String[] segments = path.split("/");
      for (int i = 0; i < segments.length; i++) {
        String segment = segments[i];
        // Puts a "/" part before every segment except the first; the separator before the first
        // segment comes from defaultPrefix().
        if (i > 0) {
          parts.add(StaticPart.apply("/"));
        }
        // A ":" segment captures exactly one segment, because its constraint excludes "/". In row
        // 12, "/activate/abc/def" binds token to "abc" and guid to "def".
        if (segment.startsWith(":")) {
          parts.add(DynamicPart.apply(segment.substring(1), "[^/]+", true));
        } else if (segment.startsWith("*")) {
          // A "*" segment captures the rest of the path, slashes included, and must be non-empty.
          // Row 6 matches "/assets/css/main.css" with file bound to "css/main.css". It carries the
          // opposite flag from ":" segments.
          parts.add(DynamicPart.apply(segment.substring(1), ".+", false));
        } else {
          parts.add(StaticPart.apply(segment));
        }
      }
    }
    // PathPattern takes a Scala sequence, so the Java list is wrapped rather than copied element
    // by element.
    return new PathPattern(JavaConversions.asScalaBuffer(parts));
  }

  /**
   * Supplies the separator between the prefix and a route path: nothing when the prefix already
   * ends in "/", otherwise "/". For example, "/" gives no separator and "/app" gives "/".
   */
  String defaultPrefix() {
    return prefix.endsWith("/") ? "" : "/";
  }

  /**
   * The path and query values of the request when it matches the route's verb and path.
   */
  Option<Router.RouteParams> params(Object[] route, RequestHeader request) {
    // Ensures patterns is filled for the current prefix before it is indexed below.
    build();
    // Verbs are compared as exact, case-sensitive strings, so a HEAD request never matches a GET
    // row, and the path is not even tried when the verb differs.
    if (!route[1].equals(request.method())) {
      return Option.empty();
    }
    // Looked up by the row's route number, not its TABLE position. The pattern yields no map when
    // the path does not match; otherwise it maps each dynamic part's name to either a decoding
    // failure or its value.
    Option<scala.collection.immutable.Map<String, Either<Throwable, String>>> groups =
        patterns[(Integer) route[0]].apply(request.path());
    // On a match, the path values are paired with the request's full query string, so query-only
    // parameters such as row 7's reach the action through RouteParams.
    return groups.isDefined()
        ? Option.apply(new Router.RouteParams(groups.get(), request.queryString()))
        : Option.<Router.RouteParams>empty();
  }

  /**
   * Returns the invoker stored at the route's number, building first if needed. A number with no
   * TABLE row returns null.
   */
  Router.HandlerInvoker invoker(int index) {
    build();
    return invokers[index];
  }

  @Override
  public Seq<Tuple3<String, String, String>> documentation() {
    // Reports no routes, so route documentation for this router is an empty list. The raw cast is
    // needed because Nil$ is not typed as a sequence of Tuple3 from Java.
    return (Seq) Nil$.MODULE$;
  }

  @Override
  public PartialFunction<RequestHeader, Handler> routes() {
    // Each call returns a fresh partial-function object; no instance is cached on this router.
    return new Routes$$anonfun$routes$1();
  }

  /**
   * Each accessor's number matches a TABLE row and simply calls invoker(n), so calling any of them
   * before a request also triggers the lazy build.
   */
  public Router.HandlerInvoker Routes$$controllers_RebelUsers_blockUser8_invoker() { return invoker(8); }
  public Router.HandlerInvoker Routes$$controllers_ClientActivation_activate12_invoker() { return invoker(12); }
  public Router.HandlerInvoker Routes$$controllers_RebelUsers_groups13_invoker() { return invoker(13); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_index14_invoker() { return invoker(14); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_newDomain15_invoker() { return invoker(15); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_edit16_invoker() { return invoker(16); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_delete17_invoker() { return invoker(17); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_saveDomain18_invoker() { return invoker(18); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_testConnection19_invoker() { return invoker(19); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_saveGroup20_invoker() { return invoker(20); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_deleteGroup21_invoker() { return invoker(21); }
  public Router.HandlerInvoker Routes$$controllers_LdapController_updateGroup22_invoker() { return invoker(22); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_index23_invoker() { return invoker(23); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_create24_invoker() { return invoker(24); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_edit25_invoker() { return invoker(25); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_save26_invoker() { return invoker(26); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_update27_invoker() { return invoker(27); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_delete28_invoker() { return invoker(28); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_settings29_invoker() { return invoker(29); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_regenerateApiKey30_invoker() { return invoker(30); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_changePassword31_invoker() { return invoker(31); }
  public Router.HandlerInvoker Routes$$controllers_LicenseServerUsers_saveExpirationNotification32_invoker() { return invoker(32); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_ipRestrictionsIndex39_invoker() { return invoker(39); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_ipRestrictionsUpdate40_invoker() { return invoker(40); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_ipRestrictionsEdit41_invoker() { return invoker(41); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_ipRestrictionsAdd42_invoker() { return invoker(42); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_ipRestrictionsDelete43_invoker() { return invoker(43); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_miscSettingsIndex44_invoker() { return invoker(44); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_miscSettingsSave45_invoker() { return invoker(45); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_databaseBackup46_invoker() { return invoker(46); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_doDatabaseBackup47_invoker() { return invoker(47); }
  public Router.HandlerInvoker Routes$$controllers_SettingsController_doDatabaseExport48_invoker() { return invoker(48); }
  public Router.HandlerInvoker Routes$$controllers_Permissions_index49_invoker() { return invoker(49); }
  public Router.HandlerInvoker Routes$$controllers_Permissions_create50_invoker() { return invoker(50); }
  public Router.HandlerInvoker Routes$$controllers_Permissions_save51_invoker() { return invoker(51); }
  /**
   * Row 52's path "permissions/:id" would also match "/permissions/update". Row 53 is listed ahead
   * of it in TABLE so that the static path keeps its own route.
   */
  public Router.HandlerInvoker Routes$$controllers_Permissions_ajaxUpdate52_invoker() { return invoker(52); }
  public Router.HandlerInvoker Routes$$controllers_Permissions_updatePermission53_invoker() { return invoker(53); }
  public Router.HandlerInvoker Routes$$controllers_Permissions_delete54_invoker() { return invoker(54); }
  public Router.HandlerInvoker Routes$$controllers_Licenses_index55_invoker() { return invoker(55); }
  public Router.HandlerInvoker Routes$$controllers_Licenses_upload56_invoker() { return invoker(56); }
  public Router.HandlerInvoker Routes$$controllers_Licenses_delete57_invoker() { return invoker(57); }
  public Router.HandlerInvoker Routes$$controllers_Tickets_index58_invoker() { return invoker(58); }
  public Router.HandlerInvoker Routes$$controllers_Tickets_submit59_invoker() { return invoker(59); }
  public Router.HandlerInvoker Routes$$controllers_Tickets_serveFile60_invoker() { return invoker(60); }
  public Router.HandlerInvoker Routes$$controllers_Activation_index61_invoker() { return invoker(61); }
  public Router.HandlerInvoker Routes$$controllers_Activation_activateOnline62_invoker() { return invoker(62); }
  public Router.HandlerInvoker Routes$$controllers_Activation_offline63_invoker() { return invoker(63); }
  public Router.HandlerInvoker Routes$$controllers_Activation_activateOffline64_invoker() { return invoker(64); }
  public Router.HandlerInvoker Routes$$controllers_Activation_createAdmin65_invoker() { return invoker(65); }
  public Router.HandlerInvoker Routes$$controllers_Activation_saveAdmin66_invoker() { return invoker(66); }
  public Router.HandlerInvoker Routes$$controllers_Events_index67_invoker() { return invoker(67); }
  public Router.HandlerInvoker Routes$$controllers_AccessTokens_save68_invoker() { return invoker(68); }
  public Router.HandlerInvoker Routes$$controllers_AccessTokens_ajaxUpdateName69_invoker() { return invoker(69); }
  public Router.HandlerInvoker Routes$$controllers_AccessTokens_ajaxUpdateSettings70_invoker() { return invoker(70); }
  public Router.HandlerInvoker Routes$$controllers_AccessTokens_ajaxIpRestrictionsPopup71_invoker() { return invoker(71); }
  /**
   * Row 72 ("groups/send") is listed ahead of the ":id" group rows in TABLE, but its invoker still
   * sits at slot 72 because slots follow route numbers.
   */
  public Router.HandlerInvoker Routes$$controllers_AccessTokens_sendToken72_invoker() { return invoker(72); }
  public Router.HandlerInvoker Routes$$controllers_AccessTokens_regenerate73_invoker() { return invoker(73); }
  public Router.HandlerInvoker Routes$$controllers_AccessTokens_delete74_invoker() { return invoker(74); }
  /**
   * Rows 77 and 85 name the same action under different paths ("leases/:id" and
   * "agent/leases/:id"), yet each has its own HandlerDef and invoker slot.
   */
  public Router.HandlerInvoker Routes$$controllers_Leases_update77_invoker() { return invoker(77); }
  public Router.HandlerInvoker Routes$$controllers_Leases_delete78_invoker() { return invoker(78); }
  /**
   * Route 80 is the agent-path twin of route 75; both build separate invokers for the same create
   * action.
   */
  public Router.HandlerInvoker Routes$$controllers_Leases_create80_invoker() { return invoker(80); }
  public Router.HandlerInvoker Routes$$controllers_Leases_update85_invoker() { return invoker(85); }
  public Router.HandlerInvoker Routes$$controllers_Leases_delete86_invoker() { return invoker(86); }
  /**
   * Like every accessor, this one returns null only if its route number has no TABLE row, which
   * does not happen for 120 or 121 as the table stands.
   */
  public Router.HandlerInvoker Routes$$controllers_D3v3l0pment_execLicenseInvalidator120_invoker() { return invoker(120); }
  public Router.HandlerInvoker Routes$$controllers_D3v3l0pment_execDataPurger121_invoker() { return invoker(121); }

  // The members below are the trait's own bodies, which a Java class must forward to by hand.

  @Override
  public Action<AnyContent> badRequest(String error) {
    // Forwards to the trait's static body with this as the receiver, because a Java class does not
    // inherit a Scala trait's method bodies.
    return Router.Routes$class.badRequest(this, error);
  }

  @Override
  public Option<Handler> handlerFor(RequestHeader request) {
    // Forwards with this as the receiver, so the trait's lookup works through this object's own
    // routes() and prefix().
    return Router.Routes$class.handlerFor(this, request);
  }

  @Override
  public <A> A fakeValue() {
    // The trait body returns an untyped value; the unchecked cast lets it satisfy the generic
    // signature, and a wrong use would only fail where the caller relies on the type.
    return (A) Router.Routes$class.fakeValue(this);
  }

  @Override
  public <T> Router.HandlerInvoker<T> createInvoker(Function0<T> fakeCall, Router.HandlerDef handlerDef,
      Router.HandlerInvokerFactory<T> factory) {
    // build() always reaches this with a null fake call and one of the two factories chosen from
    // the controller name.
    return Router.Routes$class.createInvoker(this, fakeCall, handlerDef, factory);
  }

  @Override
  public Handler call(Function0<Handler> generator) {
    // The call overloads differ only in how many parameter binders they take; each passes this and
    // its arguments unchanged to the overload of the same arity in Router.Routes$class.
    return Router.Routes$class.call(this, generator);
  }

  /**
   * Takes one parameter binder and a one-argument generator, in the same order as the trait's body
   * expects them.
   */
  @Override
  public <P> Handler call(Router.Param<P> p1, Function1<P, Handler> generator) {
    return Router.Routes$class.call(this, p1, generator);
  }

  @Override
  public <A1, A2> Handler call(Router.Param<A1> p1, Router.Param<A2> p2, Function2<A1, A2, Handler> generator) {
    return Router.Routes$class.call(this, p1, p2, generator);
  }

  @Override
  public <A1, A2, A3> Handler call(Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3,
      Function3<A1, A2, A3, Handler> generator) {
    return Router.Routes$class.call(this, p1, p2, p3, generator);
  }

  @Override
  public <A1, A2, A3, A4> Handler call(Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3,
      Router.Param<A4> p4, Function4<A1, A2, A3, A4, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, g);
  }

  @Override
  public <A1, A2, A3, A4, A5> Handler call(Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3,
      Router.Param<A4> p4, Router.Param<A5> p5, Function5<A1, A2, A3, A4, A5, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6> Handler call(Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3,
      Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6, Function6<A1, A2, A3, A4, A5, A6, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7> Handler call(Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3,
      Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6, Router.Param<A7> p7,
      Function7<A1, A2, A3, A4, A5, A6, A7, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8> Handler call(Router.Param<A1> p1, Router.Param<A2> p2,
      Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6, Router.Param<A7> p7,
      Router.Param<A8> p8, Function8<A1, A2, A3, A4, A5, A6, A7, A8, Handler> g) {
    // The same forwarding pattern holds at every arity: binders first, in order, then the
    // generator as the last argument.
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9> Handler call(Router.Param<A1> p1, Router.Param<A2> p2,
      Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6, Router.Param<A7> p7,
      Router.Param<A8> p8, Router.Param<A9> p9, Function9<A1, A2, A3, A4, A5, A6, A7, A8, A9, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> Handler call(Router.Param<A1> p1, Router.Param<A2> p2,
      Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6, Router.Param<A7> p7,
      Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10,
      Function10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11> Handler call(Router.Param<A1> p1, Router.Param<A2> p2,
      Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6, Router.Param<A7> p7,
      Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10, Router.Param<A11> p11,
      Function11<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12> Handler call(Router.Param<A1> p1,
      Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6,
      Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10, Router.Param<A11> p11,
      Router.Param<A12> p12, Function12<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13> Handler call(Router.Param<A1> p1,
      Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6,
      Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10, Router.Param<A11> p11,
      Router.Param<A12> p12, Router.Param<A13> p13,
      Function13<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14> Handler call(Router.Param<A1> p1,
      Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6,
      Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10, Router.Param<A11> p11,
      Router.Param<A12> p12, Router.Param<A13> p13, Router.Param<A14> p14,
      Function14<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15> Handler call(Router.Param<A1> p1,
      Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5, Router.Param<A6> p6,
      Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10, Router.Param<A11> p11,
      Router.Param<A12> p12, Router.Param<A13> p13, Router.Param<A14> p14, Router.Param<A15> p15,
      Function15<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16> Handler call(
      Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5,
      Router.Param<A6> p6, Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10,
      Router.Param<A11> p11, Router.Param<A12> p12, Router.Param<A13> p13, Router.Param<A14> p14,
      Router.Param<A15> p15, Router.Param<A16> p16,
      Function16<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, Handler> g) {
    // The call is wrapped across two lines only for length; the argument order is still the
    // binders followed by the generator.
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16,
        g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17> Handler call(
      Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5,
      Router.Param<A6> p6, Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10,
      Router.Param<A11> p11, Router.Param<A12> p12, Router.Param<A13> p13, Router.Param<A14> p14,
      Router.Param<A15> p15, Router.Param<A16> p16, Router.Param<A17> p17,
      Function17<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16,
        p17, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18> Handler call(
      Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5,
      Router.Param<A6> p6, Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10,
      Router.Param<A11> p11, Router.Param<A12> p12, Router.Param<A13> p13, Router.Param<A14> p14,
      Router.Param<A15> p15, Router.Param<A16> p16, Router.Param<A17> p17, Router.Param<A18> p18,
      Function18<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16,
        p17, p18, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19> Handler call(
      Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5,
      Router.Param<A6> p6, Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10,
      Router.Param<A11> p11, Router.Param<A12> p12, Router.Param<A13> p13, Router.Param<A14> p14,
      Router.Param<A15> p15, Router.Param<A16> p16, Router.Param<A17> p17, Router.Param<A18> p18,
      Router.Param<A19> p19,
      Function19<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16,
        p17, p18, p19, g);
  }

  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20> Handler call(
      Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5,
      Router.Param<A6> p6, Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10,
      Router.Param<A11> p11, Router.Param<A12> p12, Router.Param<A13> p13, Router.Param<A14> p14,
      Router.Param<A15> p15, Router.Param<A16> p16, Router.Param<A17> p17, Router.Param<A18> p18,
      Router.Param<A19> p19, Router.Param<A20> p20,
      Function20<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20, Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16,
        p17, p18, p19, p20, g);
  }

  /**
   * The largest overload here takes 21 binders and a matching Function21 generator, and it
   * forwards exactly like the smaller ones.
   */
  @Override
  public <A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20, A21> Handler
      call(Router.Param<A1> p1, Router.Param<A2> p2, Router.Param<A3> p3, Router.Param<A4> p4, Router.Param<A5> p5,
      Router.Param<A6> p6, Router.Param<A7> p7, Router.Param<A8> p8, Router.Param<A9> p9, Router.Param<A10> p10,
      Router.Param<A11> p11, Router.Param<A12> p12, Router.Param<A13> p13, Router.Param<A14> p14,
      Router.Param<A15> p15, Router.Param<A16> p16, Router.Param<A17> p17, Router.Param<A18> p18,
      Router.Param<A19> p19, Router.Param<A20> p20, Router.Param<A21> p21,
      Function21<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18, A19, A20, A21,
          Handler> g) {
    return Router.Routes$class.call(this, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16,
        p17, p18, p19, p20, p21, g);
  }
}
