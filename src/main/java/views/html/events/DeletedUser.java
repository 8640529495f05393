package views.html.events;

import models.Event;

/**
 * E-mail of the deleted web user.
 */
public final class DeletedUser extends EventValue {

    public DeletedUser(final Event event) {
        super(event, "email");
    }
}
