package views.html.events;

import models.Event;

/**
 * Seat count of the deleted license.
 */
public final class DeletedLicenseSeats extends EventValue {

    public DeletedLicenseSeats(final Event event) {
        super(event, "seats");
    }
}
