package views.html.events;

import models.Event;

/**
 * Seat count of the uploaded license.
 */
public final class UploadedLicenseSeats extends EventValue {

    public UploadedLicenseSeats(final Event event) {
        super(event, "seats");
    }
}
