package views.html.events;

import models.Event;

/**
 * Owner of the soon expiring license.
 */
public final class ExpiringLicenseOwner extends EventValue {

    public ExpiringLicenseOwner(final Event event) {
        super(event, "organization");
    }
}
