package views.html.events;

import models.Event;

/**
 * First name of the activation contact.
 */
public final class ActivationSubject extends EventValue {

    public ActivationSubject(final Event event) {
        super(event, "firstName");
    }
}
