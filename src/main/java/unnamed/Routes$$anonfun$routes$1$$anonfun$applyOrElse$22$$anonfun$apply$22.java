package unnamed;

import controllers.LdapController;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Holds one primitive id and, on apply, boxes it with Predef long2Long before calling
 * LdapController.deleteGroup, so the controller always gets a non-null Long, for example 5 becomes
 * Long 5.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$22$$anonfun$apply$22 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final long id;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$22$$anonfun$apply$22(Routes$$anonfun$routes$1$$anonfun$applyOrElse$22 outer, long id) {
        super();
        this.id = id;
    }

    @Override
    public final Result apply() {
        return LdapController.deleteGroup(Predef$.MODULE$.long2Long(id));
    }

}
