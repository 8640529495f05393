package views.html.events;

import models.Event;

/**
 * Last name of the activation contact.
 */
public final class ActivationSubjectMiddle extends EventValue {

    public ActivationSubjectMiddle(final Event event) {
        super(event, "lastName");
    }
}
