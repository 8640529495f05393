/*
 * Wraps SettingsController.doDatabaseExport as a Scala zero-argument function; applying it runs
 * that action with no arguments and returns its Result as is.
 */
package unnamed;

import controllers.SettingsController;

import play.mvc.Result;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class DoDatabaseExportCall extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Result apply() {
        return SettingsController.doDatabaseExport();
    }
    public DoDatabaseExportCall(DoDatabaseExportHandler outer) {
    }
}
