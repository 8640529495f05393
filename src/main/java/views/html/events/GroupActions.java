package views.html.events;

import controllers.routes;

import play.api.mvc.Call;

/**
 * "Manage groups" link in the actions column.
 */
public final class GroupActions extends EventAction {

    public GroupActions() {
        super("Manage groups");
    }

    @Override
    Call url() {
        return routes.RebelUsers.groups();
    }
}
