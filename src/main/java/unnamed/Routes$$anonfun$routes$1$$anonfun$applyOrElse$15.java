/*
 * Route handler factory without arguments: apply takes the LdapController index invoker from
 * Routes$, passes it a fresh deferred controller call and returns whatever Handler that call
 * yields.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$15 extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$15(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_LdapController_index14_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$15$$anonfun$apply$15(this));
    }

}
