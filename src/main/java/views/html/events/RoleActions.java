package views.html.events;

import controllers.routes;

import play.api.mvc.Call;

/**
 * "Manage roles" link in the actions column.
 */
public final class RoleActions extends EventAction {

    public RoleActions() {
        super("Manage roles");
    }

    @Override
    Call url() {
        return routes.Permissions.index();
    }
}
