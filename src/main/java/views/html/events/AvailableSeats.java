package views.html.events;

import models.Event;

/**
 * Number of seats available when a lease was refused.
 */
public final class AvailableSeats extends EventValue {

    public AvailableSeats(final Event event) {
        super(event, "seats");
    }
}
