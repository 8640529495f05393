/*
 * Builds the Handler for the miscSettingsSave route: each apply creates a new MiscSettingsSaveCall
 * and passes it to the route invoker's call, which returns the Handler.
 */
package unnamed;

import play.api.mvc.Handler;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class MiscSettingsSaveHandler extends AbstractFunction0<Handler> implements Serializable {
    public static final long serialVersionUID = 0L;
    @Override
    public final Handler apply() {
        return Routes$.MODULE$.Routes$$controllers_SettingsController_miscSettingsSave45_invoker().call(
            new MiscSettingsSaveCall(this));
    }
    public MiscSettingsSaveHandler(Routes$$anonfun$routes$1 outer) {
    }
}
