/*
 * Holds two route values and, when apply runs, passes them in the same order to
 * ClientActivation.activate and returns its Result; the controller is not called before that.
 */
package unnamed;

import controllers.ClientActivation;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class Routes$$anonfun$routes$1$$anonfun$applyOrElse$13$$anonfun$apply$13 extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Set once in the constructor, so a given instance always activates with the same pair of
     * strings, exactly as they were received.
     */
    private final String first;
    private final String second;

    public Routes$$anonfun$routes$1$$anonfun$applyOrElse$13$$anonfun$apply$13(Routes$$anonfun$routes$1$$anonfun$applyOrElse$13 outer, String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final Result apply() {
        return ClientActivation.activate(first, second);
    }

}
