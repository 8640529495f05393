package views.html.events;

import models.Event;

/**
 * E-mail of the forgotten user.
 */
public final class ForgottenUser extends EventValue {

    public ForgottenUser(final Event event) {
        super(event, "email");
    }
}
