/*
 * Supplies the handler for a route without arguments: apply asks Routes$ for the LdapController
 * newDomain invoker, hands it a new deferred controller call and returns the resulting Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$16 extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$16(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_LdapController_newDomain15_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$16$$anonfun$apply$16(this));
    }

}
