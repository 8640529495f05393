/*
 * Defers RebelUsers.groups: building the object does nothing, and apply calls the controller
 * without arguments and returns its Result as is.
 */
package unnamed;

import controllers.RebelUsers;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$14$$anonfun$apply$14 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$14$$anonfun$apply$14(Routes$$anonfun$routes$1$$anonfun$applyOrElse$14 outer) {
        super();
    }

    @Override
    public final Result apply() {
        return RebelUsers.groups();
    }

}
