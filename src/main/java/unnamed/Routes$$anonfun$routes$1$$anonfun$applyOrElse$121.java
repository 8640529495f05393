/*
 * Builds the handler for one route without arguments: apply takes the execLicenseInvalidator
 * invoker from the Routes$ singleton, passes it a fresh deferred controller call and returns the
 * Handler that call produces.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$121 extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$121(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_D3v3l0pment_execLicenseInvalidator120_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$121$$anonfun$apply$121(this));
    }

}
