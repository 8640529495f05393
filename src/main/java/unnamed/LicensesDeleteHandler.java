/*
 * Builds the license delete Handler from an id: apply(long) captures the id in a new
 * LicensesDeleteCall and hands it to the route invoker's call.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class LicensesDeleteHandler extends AbstractFunction1<Object, Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    public final Handler apply(long id) {
        return Routes$.MODULE$.Routes$$controllers_Licenses_delete57_invoker().call(
            new LicensesDeleteCall(this, id));
    }
    /**
     * Generic entry point; BoxesRunTime.unboxToLong turns null into 0 and throws
     * ClassCastException for a non-Long argument.
     */
    @Override
    public final Handler apply(Object id) {
        return apply(BoxesRunTime.unboxToLong(id));
    }
    public LicensesDeleteHandler(Routes$$anonfun$routes$1 outer) {
    }
}
