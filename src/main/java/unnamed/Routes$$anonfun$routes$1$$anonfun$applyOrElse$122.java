/*
 * Supplies the handler for a route without arguments: apply asks Routes$ for the execDataPurger
 * invoker, hands it a new deferred controller call and returns the resulting Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$122 extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$122(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_D3v3l0pment_execDataPurger121_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$122$$anonfun$apply$122(this));
    }

}
