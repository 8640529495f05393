/*
 * Defers Activation.saveAdmin until apply runs; it takes no arguments and holds no state, so each
 * apply call forwards to the controller and returns its Result.
 */
package unnamed;

import controllers.Activation;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$67$$anonfun$apply$67 extends AbstractFunction0<Result> implements Serializable {
  public static final long serialVersionUID = 0L;

  @Override
  public final Result apply() {
    return controllers.Activation.saveAdmin();
  }

  public Routes$$anonfun$routes$1$$anonfun$applyOrElse$67$$anonfun$apply$67(Routes$$anonfun$routes$1$$anonfun$applyOrElse$67 $outer) {}
}
