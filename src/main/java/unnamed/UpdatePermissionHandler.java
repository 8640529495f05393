/*
 * Builds the Handler for the updatePermission route: each apply creates a new UpdatePermissionCall
 * and passes it to the route invoker's call, which returns the Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class UpdatePermissionHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_Permissions_updatePermission53_invoker().call(
            new UpdatePermissionCall(this));
    }
    public UpdatePermissionHandler(Routes$$anonfun$routes$1 outer) {
    }
}
