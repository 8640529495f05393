package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Produces the handler for a route without arguments: apply takes the LicenseServerUsers index
 * invoker from Routes$, passes it a fresh deferred controller call and returns the Handler that
 * call yields.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$24 extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$24(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_LicenseServerUsers_index23_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$24$$anonfun$apply$24(this));
    }

}
