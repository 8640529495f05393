package views.html.events;

import models.Event;

/**
 * Name of the created group.
 */
public final class CreatedGroup extends EventValue {

    public CreatedGroup(final Event event) {
        super(event, "name");
    }
}
