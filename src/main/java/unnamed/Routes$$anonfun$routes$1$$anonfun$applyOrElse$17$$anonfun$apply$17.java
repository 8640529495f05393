/*
 * Stores one primitive id and, when apply runs, calls LdapController.edit with it.
 */
package unnamed;

import controllers.LdapController;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$17$$anonfun$apply$17 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Kept as a primitive, so it cannot be null here.
     */
    private final long id;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$17$$anonfun$apply$17(Routes$$anonfun$routes$1$$anonfun$applyOrElse$17 outer, long id) {
        super();
        this.id = id;
    }

    @Override
    public final Result apply() {
        // Predef long2Long boxes the value into a java.lang.Long, so edit always gets a non-null
        // Long; for example, id 42 arrives as Long 42.
        return LdapController.edit(Predef$.MODULE$.long2Long(id));
    }

}
