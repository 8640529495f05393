/*
 * Defers Activation.offline until apply runs; it takes no arguments and holds no state, so each
 * apply call just forwards to the controller and returns its Result.
 */
package unnamed;

import controllers.Activation;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$64$$anonfun$apply$64 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;

  @Override
  public final Result apply() {
    return controllers.Activation.offline();
  }

  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$64$$anonfun$apply$64(Routes$$anonfun$routes$1$$anonfun$applyOrElse$64 $outer) {}
}
