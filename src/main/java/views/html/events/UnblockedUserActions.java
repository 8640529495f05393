package views.html.events;

import controllers.routes;

import play.api.mvc.Call;

/**
 * "Manage users" link in the actions column.
 */
public final class UnblockedUserActions extends EventAction {

    public UnblockedUserActions() {
        super("Manage users");
    }

    @Override
    Call url() {
        return routes.RebelUsers.list("");
    }
}
