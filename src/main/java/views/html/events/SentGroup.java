package views.html.events;

import models.Event;

/**
 * Group URL that was sent by e-mail.
 */
public final class SentGroup extends EventValue {

    public SentGroup(final Event event) {
        super(event, "token");
    }
}
