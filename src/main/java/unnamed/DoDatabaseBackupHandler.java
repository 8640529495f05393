/*
 * Builds the Handler for the doDatabaseBackup route: each apply creates a new DoDatabaseBackupCall
 * and passes it to the route invoker's call, which returns the Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class DoDatabaseBackupHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_SettingsController_doDatabaseBackup47_invoker().call(
            new DoDatabaseBackupCall(this));
    }
    public DoDatabaseBackupHandler(Routes$$anonfun$routes$1 outer) {
    }
}
