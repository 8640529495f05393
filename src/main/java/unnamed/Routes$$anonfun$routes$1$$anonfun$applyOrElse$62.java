/*
 * Supplies the Handler for a parameterless route: apply wraps Activation.index in a deferred thunk
 * and passes it to the matching invoker on the Routes$ singleton, returning that Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$62 extends AbstractFunction0<Handler> implements Serializable {
  public static final long serialVersionUID = 0L;

  @Override
  public final Handler apply() {
    return unnamed.Routes$.MODULE$.Routes$$controllers_Activation_index61_invoker().call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$62$$anonfun$apply$62(this));
  }

  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$62(Routes$$anonfun$routes$1 $outer) {}
}
