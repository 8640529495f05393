package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction2;

/**
 * Two-argument route function: apply receives both String values, captures them in a new deferred
 * activate call and passes that to the ClientActivation activate invoker from Routes$, returning
 * the resulting Handler.
 */
public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$13 extends AbstractFunction2<String, String, Handler> implements Serializable {
    public static final long serialVersionUID = 0L;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$13(Routes$$anonfun$routes$1 outer) {
        super();
    }

    @Override
    public final Handler apply(String first, String second) {
        return Routes$.MODULE$.Routes$$controllers_ClientActivation_activate12_invoker()
                .call(new Routes$$anonfun$routes$1$$anonfun$applyOrElse$13$$anonfun$apply$13(this, first, second));
    }

}
