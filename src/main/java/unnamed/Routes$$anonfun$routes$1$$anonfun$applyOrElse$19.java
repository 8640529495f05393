/*
 * Produces the handler for a route without arguments: apply takes the LdapController saveDomain
 * invoker from Routes$, passes it a new deferred controller call and returns the Handler that call
 * produces.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$19 extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$19(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_LdapController_saveDomain18_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$19$$anonfun$apply$19(this));
    }

}
