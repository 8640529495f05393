package views.html.events;

import models.Event;

/**
 * Recipient of the group URL e-mail.
 */
public final class GroupEmailRecipient extends EventValue {

    public GroupEmailRecipient(final Event event) {
        super(event, "email");
    }
}
