/*
 * Wraps D3v3l0pment.execLicenseInvalidator as a no-argument function, so the controller runs only
 * when apply is invoked and not when this object is built.
 */
package unnamed;

import controllers.D3v3l0pment;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$121$$anonfun$apply$121 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The enclosing function is accepted but not stored, so the object carries no state.
     */
    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$121$$anonfun$apply$121(Routes$$anonfun$routes$1$$anonfun$applyOrElse$121 outer) {
        super();
    }

    @Override
    public final Result apply() {
        return D3v3l0pment.execLicenseInvalidator();
    }

}
