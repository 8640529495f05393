package views.html.events;

import controllers.routes;

import play.api.mvc.Call;

/**
 * "Manage users" link in the actions column.
 */
public final class BlockedUserActions extends EventAction {

    public BlockedUserActions() {
        super("Manage users");
    }

    @Override
    Call url() {
        return routes.RebelUsers.list("");
    }
}
