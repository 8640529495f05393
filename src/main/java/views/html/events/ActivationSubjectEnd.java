/*
 * Wraps the recorded contact e-mail in parentheses, so x becomes (x).
 */
package views.html.events;

import models.Event;

/**
 * E-mail of the activation contact, in parentheses.
 */
public final class ActivationSubjectEnd extends EventValue {

    public ActivationSubjectEnd(final Event event) {
        super(event, "email");
    }

    @Override
    public Object apply() {
        String value = value();
        // Null passes through so SafeValue prints the empty fallback, not "()".
        return value == null ? null : "(" + value + ")";
    }
}
