package views.html.events;

import models.Event;

/**
 * Opening parenthesis and role of the created web user; the row closes it.
 */
public final class CreatedUserDetail extends EventValue {

    public CreatedUserDetail(final Event event) {
        super(event, "role.name");
    }

    @Override
    public Object apply() {
        String value = value();
        return value == null ? null : "(" + value;
    }
}
