/*
 * Turns a route's long id into a Handler: the typed apply wraps a deferred ajaxUpdateSettings call
 * and hands it to the matching invoker on the Routes$ singleton.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$71 extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;

  public final Handler apply(final long id) {
    return unnamed.Routes$.MODULE$.Routes$$controllers_AccessTokens_ajaxUpdateSettings70_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$71$$anonfun$apply$71(this, id));
  }

  /**
   * Untyped entry point; BoxesRunTime.unboxToLong turns a null id into 0 and throws
   * ClassCastException for a non-Long argument.
   */
  @Override
  public final Object apply(Object id) {
    return apply(BoxesRunTime.unboxToLong(id));
  }

  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$71(Routes$$anonfun$routes$1 $outer) {}
}
