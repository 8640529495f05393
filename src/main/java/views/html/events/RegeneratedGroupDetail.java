package views.html.events;

import models.Event;

/**
 * License type of the regenerated group, in parentheses.
 */
public final class RegeneratedGroupDetail extends EventValue {

    public RegeneratedGroupDetail(final Event event) {
        super(event, "licenseTypeText");
    }

    @Override
    public Object apply() {
        String value = value();
        return value == null ? null : "(" + value + ")";
    }
}
