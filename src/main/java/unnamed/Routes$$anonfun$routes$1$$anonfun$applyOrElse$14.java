/*
 * Produces the handler for a route without arguments: apply fetches the RebelUsers groups invoker
 * from the Routes$ singleton, gives it a new deferred controller call and returns the Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$14 extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$14(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_RebelUsers_groups13_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$14$$anonfun$apply$14(this));
    }

}
