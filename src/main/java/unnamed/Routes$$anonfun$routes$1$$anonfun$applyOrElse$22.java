package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

/**
 * One-argument route function for LdapController.deleteGroup: the typed apply(long) captures the
 * id in a deferred call and passes it to the deleteGroup invoker from Routes$, returning the
 * Handler.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$22 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$22(Routes$$anonfun$routes$1 outer) {
        super();
    }

    public final Handler apply(long id) {
        return Routes$.MODULE$.Routes$$controllers_LdapController_deleteGroup21_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$22$$anonfun$apply$22(this, id));
    }

    /**
     * Untyped entry from the raw AbstractFunction1: BoxesRunTime.unboxToLong unboxes the argument
     * first, so Long 5 becomes 5 and null becomes 0.
     */
    @Override
    public final Object apply(Object id) {
        return apply(BoxesRunTime.unboxToLong(id));
    }

}
