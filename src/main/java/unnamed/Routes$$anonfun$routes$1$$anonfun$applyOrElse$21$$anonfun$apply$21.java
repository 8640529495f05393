/*
 * Defers LdapController.saveGroup: nothing runs when the object is built, and apply calls the
 * controller without arguments and returns its Result directly.
 */
package unnamed;

import controllers.LdapController;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$21$$anonfun$apply$21 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$21$$anonfun$apply$21(Routes$$anonfun$routes$1$$anonfun$applyOrElse$21 outer) {
        super();
    }

    @Override
    public final Result apply() {
        return LdapController.saveGroup();
    }

}
