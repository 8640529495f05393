/*
 * Builds the Handler for the permission save route: each apply creates a new PermissionsSaveCall
 * and passes it to the route invoker's call, returning its Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class PermissionsSaveHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_Permissions_save51_invoker().call(
            new PermissionsSaveCall(this));
    }
    public PermissionsSaveHandler(Routes$$anonfun$routes$1 outer) {
    }
}
