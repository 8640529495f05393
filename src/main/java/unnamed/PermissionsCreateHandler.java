/*
 * Builds the Handler for the permission create route: each apply creates a new
 * PermissionsCreateCall and passes it to the route invoker's call, returning its Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class PermissionsCreateHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_Permissions_create50_invoker().call(
            new PermissionsCreateCall(this));
    }
    public PermissionsCreateHandler(Routes$$anonfun$routes$1 outer) {
    }
}
