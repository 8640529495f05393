package views.html.events;

import models.Event;

/**
 * Name of the created role.
 */
public final class CreatedRole extends EventValue {

    public CreatedRole(final Event event) {
        super(event, "name");
    }
}
