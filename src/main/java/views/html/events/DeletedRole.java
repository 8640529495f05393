package views.html.events;

import models.Event;

/**
 * Name of the deleted role.
 */
public final class DeletedRole extends EventValue {

    public DeletedRole(final Event event) {
        super(event, "name");
    }
}
