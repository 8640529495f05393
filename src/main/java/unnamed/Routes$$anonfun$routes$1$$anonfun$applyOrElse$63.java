/*
 * Produces the Handler for a route without parameters: apply wraps Activation.activateOnline in a
 * deferred thunk and gives it to the matching invoker on the Routes$ singleton for that route.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$63 extends AbstractFunction0<Handler> implements Serializable {
  public static final long serialVersionUID = 0L;

  @Override
  public final Handler apply() {
    return unnamed.Routes$.MODULE$.Routes$$controllers_Activation_activateOnline62_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$63$$anonfun$apply$63(this));
  }

  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$63(Routes$$anonfun$routes$1 $outer) {}
}
