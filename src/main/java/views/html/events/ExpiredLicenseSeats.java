package views.html.events;

import models.Event;

/**
 * Seat count of the expired license.
 */
public final class ExpiredLicenseSeats extends EventValue {

    public ExpiredLicenseSeats(final Event event) {
        super(event, "seats");
    }
}
