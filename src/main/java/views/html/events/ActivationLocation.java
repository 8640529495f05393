package views.html.events;

import models.Event;

/**
 * Organization of the activation contact.
 */
public final class ActivationLocation extends EventValue {

    public ActivationLocation(final Event event) {
        super(event, "organization");
    }
}
