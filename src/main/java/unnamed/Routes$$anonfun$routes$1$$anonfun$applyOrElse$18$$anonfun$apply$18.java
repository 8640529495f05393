package unnamed;

import controllers.LdapController;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Captures one primitive id; apply later boxes it with Predef long2Long and calls
 * LdapController.delete with it.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$18$$anonfun$apply$18 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final long id;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$18$$anonfun$apply$18(Routes$$anonfun$routes$1$$anonfun$applyOrElse$18 outer, long id) {
        super();
        this.id = id;
    }

    @Override
    public final Result apply() {
        // Boxing happens only here, so delete always receives a non-null Long; for example, id 9
        // arrives as Long 9.
        return LdapController.delete(Predef$.MODULE$.long2Long(id));
    }

}
