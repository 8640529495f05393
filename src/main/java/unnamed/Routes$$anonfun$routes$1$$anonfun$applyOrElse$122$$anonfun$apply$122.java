/*
 * Defers a call to D3v3l0pment.execDataPurger: nothing runs when the object is created, and apply
 * invokes the controller with no arguments and returns its Result unchanged.
 */
package unnamed;

import controllers.D3v3l0pment;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$122$$anonfun$apply$122 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$122$$anonfun$apply$122(Routes$$anonfun$routes$1$$anonfun$applyOrElse$122 outer) {
        super();
    }

    @Override
    public final Result apply() {
        return D3v3l0pment.execDataPurger();
    }

}
