/*
 * Builds the Handler for the license upload route: each apply creates a new LicensesUploadCall and
 * passes it to the route invoker's call, returning its Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class LicensesUploadHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_Licenses_upload56_invoker().call(
            new LicensesUploadCall(this));
    }
    public LicensesUploadHandler(Routes$$anonfun$routes$1 outer) {
    }
}
