/*
 * Builds the Handler for the doDatabaseExport route: each apply creates a new DoDatabaseExportCall
 * and passes it to the route invoker's call, which returns the Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class DoDatabaseExportHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_SettingsController_doDatabaseExport48_invoker().call(
            new DoDatabaseExportCall(this));
    }
    public DoDatabaseExportHandler(Routes$$anonfun$routes$1 outer) {
    }
}
