/*
 * Wraps LdapController.testConnection as a no-argument function, so the controller runs only when
 * apply is invoked, and its Result is passed back as is.
 */
package unnamed;

import controllers.LdapController;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$20$$anonfun$apply$20 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$20$$anonfun$apply$20(Routes$$anonfun$routes$1$$anonfun$applyOrElse$20 outer) {
        super();
    }

    @Override
    public final Result apply() {
        return LdapController.testConnection();
    }

}
