/*
 * Wraps the no-argument SettingsController.databaseBackup action as a Scala zero-argument
 * function, so whoever applies it receives that action's Result unchanged.
 */
package unnamed;

import controllers.SettingsController;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class DatabaseBackupCall extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Result apply() {
        return SettingsController.databaseBackup();
    }
    public DatabaseBackupCall(DatabaseBackupHandler outer) {
    }
}
