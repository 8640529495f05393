package views.html.events;

import models.Event;

/**
 * E-mail of the unblocked user.
 */
public final class UnblockedUserEmail extends EventValue {

    public UnblockedUserEmail(final Event event) {
        super(event, "email");
    }
}
