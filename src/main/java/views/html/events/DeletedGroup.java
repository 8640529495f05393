package views.html.events;

import models.Event;

/**
 * Name of the deleted group.
 */
public final class DeletedGroup extends EventValue {

    public DeletedGroup(final Event event) {
        super(event, "name");
    }
}
