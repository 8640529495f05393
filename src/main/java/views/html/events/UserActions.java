package views.html.events;

import controllers.routes;

import play.api.mvc.Call;

/**
 * "Manage users" link in the actions column.
 */
public final class UserActions extends EventAction {

    public UserActions() {
        super("Manage users");
    }

    @Override
    Call url() {
        return routes.LicenseServerUsers.index();
    }
}
