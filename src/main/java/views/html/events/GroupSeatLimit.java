package views.html.events;

import models.Event;

/**
 * Seat limit that was reached.
 */
public final class GroupSeatLimit extends EventValue {

    public GroupSeatLimit(final Event event) {
        super(event, "limit");
    }
}
