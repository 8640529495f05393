/*
 * Turns the recorded user id into that user's edit-page URL.
 */
package views.html.events;

import controllers.routes;

import models.Event;

/**
 * Link to the created web user's page.
 */
public final class CreatedUserUrl extends EventValue {

    public CreatedUserUrl(final Event event) {
        super(event, "id");
    }

    @Override
    public Object apply() {
        // A missing id makes parseLong throw, so SafeValue shows the "#" fallback.
        return routes.LicenseServerUsers.edit(Long.parseLong(value())).url();
    }
}
