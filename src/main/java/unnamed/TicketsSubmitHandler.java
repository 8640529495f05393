/*
 * Builds the Handler for the ticket submit route: each apply creates a new TicketsSubmitCall and
 * passes it to the route invoker's call, returning its Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class TicketsSubmitHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_Tickets_submit59_invoker().call(
            new TicketsSubmitCall(this));
    }
    public TicketsSubmitHandler(Routes$$anonfun$routes$1 outer) {
    }
}
