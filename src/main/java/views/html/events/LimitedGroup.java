package views.html.events;

import models.Event;

/**
 * Name of the group whose seat limit was reached.
 */
public final class LimitedGroup extends EventValue {

    public LimitedGroup(final Event event) {
        super(event, "group");
    }
}
