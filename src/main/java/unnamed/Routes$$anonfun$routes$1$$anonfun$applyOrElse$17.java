package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

/**
 * One-argument route function for LdapController.edit: the typed apply(long) captures the id in a
 * deferred call and passes it to the edit invoker from Routes$, returning the Handler.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$17 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$17(Routes$$anonfun$routes$1 outer) {
        super();
    }

    public final Handler apply(long id) {
        return Routes$.MODULE$.Routes$$controllers_LdapController_edit16_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$17$$anonfun$apply$17(this, id));
    }

    /**
     * Generic entry point for the raw AbstractFunction1: BoxesRunTime.unboxToLong turns a boxed
     * Long into its value, for example Long 42 becomes 42, and null becomes 0.
     */
    @Override
    public final Object apply(Object id) {
        return apply(BoxesRunTime.unboxToLong(id));
    }

}
