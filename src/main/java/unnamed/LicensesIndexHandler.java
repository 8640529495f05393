/*
 * Builds the Handler for the license index route: each apply creates a new LicensesIndexCall and
 * passes it to the route invoker's call, returning its Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class LicensesIndexHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_Licenses_index55_invoker().call(
            new LicensesIndexCall(this));
    }
    public LicensesIndexHandler(Routes$$anonfun$routes$1 outer) {
    }
}
