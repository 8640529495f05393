/*
 * Builds the Handler for the ticket index route: each apply creates a new TicketsIndexCall and
 * passes it to the route invoker's call, returning its Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class TicketsIndexHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_Tickets_index58_invoker().call(
            new TicketsIndexCall(this));
    }
    public TicketsIndexHandler(Routes$$anonfun$routes$1 outer) {
    }
}
