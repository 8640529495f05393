package views.html.events;

import models.Event;

/**
 * E-mail of the blocked user.
 */
public final class BlockedUserEmail extends EventValue {

    public BlockedUserEmail(final Event event) {
        super(event, "email");
    }
}
