/*
 * Routes the bound id of route 78 to Leases delete. apply(long) gives that route's invoker a
 * further closure that holds this id. The Object overload lets Scala's generic apply reach the
 * typed one.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$79 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$79(Routes$$anonfun$routes$1 outer) {
        super();
    }

    public final Handler apply(long id) {
        return Routes$.MODULE$.Routes$$controllers_Leases_delete78_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$79$$anonfun$apply$79(this, id));
    }

    @Override
    public final Object apply(Object id) {
        // BoxesRunTime.unboxToLong turns the boxed id into a long, and a null becomes 0.
        return apply(BoxesRunTime.unboxToLong(id));
    }

}
