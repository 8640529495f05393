package views.html.events;

import models.Event;

/**
 * E-mail of the created web user.
 */
public final class CreatedUserLabel extends EventValue {

    public CreatedUserLabel(final Event event) {
        super(event, "email");
    }
}
