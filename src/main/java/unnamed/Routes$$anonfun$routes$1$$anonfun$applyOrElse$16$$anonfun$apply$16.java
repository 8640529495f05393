/*
 * Defers LdapController.newDomain: nothing happens at construction, and apply calls the controller
 * without arguments and returns its Result directly.
 */
package unnamed;

import controllers.LdapController;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$16$$anonfun$apply$16 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$16$$anonfun$apply$16(Routes$$anonfun$routes$1$$anonfun$applyOrElse$16 outer) {
        super();
    }

    @Override
    public final Result apply() {
        return LdapController.newDomain();
    }

}
