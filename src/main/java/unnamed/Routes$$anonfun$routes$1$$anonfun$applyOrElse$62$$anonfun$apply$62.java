/*
 * Defers Activation.index until apply runs; it takes no arguments and holds no state, so each
 * apply call simply forwards to the controller and returns its Result.
 */
package unnamed;

import controllers.Activation;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$62$$anonfun$apply$62 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;

  @Override
  public final Result apply() {
    return controllers.Activation.index();
  }

  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$62$$anonfun$apply$62(Routes$$anonfun$routes$1$$anonfun$applyOrElse$62 $outer) {}
}
