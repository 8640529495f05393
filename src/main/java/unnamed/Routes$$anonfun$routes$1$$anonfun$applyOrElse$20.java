/*
 * Route handler factory without arguments: apply asks the Routes$ singleton for the LdapController
 * testConnection invoker, gives it a fresh deferred controller call and returns the resulting
 * Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$20 extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$20(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_LdapController_testConnection19_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$20$$anonfun$apply$20(this));
    }

}
