package views.html.events;

import models.Event;

/**
 * Name of the created LDAP domain.
 */
public final class CreatedLdapDomain extends EventValue {

    public CreatedLdapDomain(final Event event) {
        super(event, "name");
    }
}
