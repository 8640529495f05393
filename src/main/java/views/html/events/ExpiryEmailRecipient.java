package views.html.events;

import models.Event;

/**
 * Recipient of the license expiry e-mail.
 */
public final class ExpiryEmailRecipient extends EventValue {

    public ExpiryEmailRecipient(final Event event) {
        super(event, "email");
    }
}
