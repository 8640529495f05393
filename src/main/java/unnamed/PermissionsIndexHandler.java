/*
 * Builds the Handler for the permission index route: each apply creates a new PermissionsIndexCall
 * and passes it to the route invoker's call, returning its Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class PermissionsIndexHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_Permissions_index49_invoker().call(
            new PermissionsIndexCall(this));
    }
    public PermissionsIndexHandler(Routes$$anonfun$routes$1 outer) {
    }
}
