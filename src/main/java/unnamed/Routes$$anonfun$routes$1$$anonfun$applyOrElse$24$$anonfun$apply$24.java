package unnamed;

import controllers.LicenseServerUsers;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Defers LicenseServerUsers.index: construction does nothing, and apply calls the controller
 * without arguments and returns its Result unchanged.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$24$$anonfun$apply$24 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$24$$anonfun$apply$24(Routes$$anonfun$routes$1$$anonfun$applyOrElse$24 outer) {
        super();
    }

    @Override
    public final Result apply() {
        return LicenseServerUsers.index();
    }

}
