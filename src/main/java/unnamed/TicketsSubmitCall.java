/*
 * Wraps Tickets.submit as a Scala zero-argument function; applying it calls that action with no
 * arguments and returns its Result.
 */
package unnamed;

import controllers.Tickets;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class TicketsSubmitCall extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Result apply() {
        return Tickets.submit();
    }
    public TicketsSubmitCall(TicketsSubmitHandler outer) {
    }
}
