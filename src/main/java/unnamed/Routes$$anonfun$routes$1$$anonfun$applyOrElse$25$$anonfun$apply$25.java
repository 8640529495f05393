/*
 * Wraps LicenseServerUsers.create as a no-argument function, so the controller runs only when
 * apply is invoked, and its Result is returned directly to the caller.
 */
package unnamed;

import controllers.LicenseServerUsers;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$25$$anonfun$apply$25 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$25$$anonfun$apply$25(Routes$$anonfun$routes$1$$anonfun$applyOrElse$25 outer) {
        super();
    }

    @Override
    public final Result apply() {
        return LicenseServerUsers.create();
    }

}
