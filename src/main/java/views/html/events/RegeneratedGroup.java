package views.html.events;

import models.Event;

/**
 * Name of the regenerated group.
 */
public final class RegeneratedGroup extends EventValue {

    public RegeneratedGroup(final Event event) {
        super(event, "name");
    }
}
