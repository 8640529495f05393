/*
 * Builds the Handler for the database backup route: each apply creates a new DatabaseBackupCall
 * and passes it to the route invoker's call, which returns the Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class DatabaseBackupHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_SettingsController_databaseBackup46_invoker().call(
            new DatabaseBackupCall(this));
    }
    public DatabaseBackupHandler(Routes$$anonfun$routes$1 outer) {
    }
}
