package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

/**
 * One-argument route function for LdapController.delete: apply(long) captures the id in a deferred
 * call and hands it to the delete invoker from the Routes$ singleton, returning the resulting
 * Handler.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$18 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$18(Routes$$anonfun$routes$1 outer) {
        super();
    }

    public final Handler apply(long id) {
        return Routes$.MODULE$.Routes$$controllers_LdapController_delete17_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$18$$anonfun$apply$18(this, id));
    }

    /**
     * The untyped apply unboxes with BoxesRunTime.unboxToLong before delegating, so Long 9 becomes
     * 9 and null becomes 0; any other type fails the cast.
     */
    @Override
    public final Object apply(Object id) {
        return apply(BoxesRunTime.unboxToLong(id));
    }

}
