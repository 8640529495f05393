package views.html.events;

import models.Event;

/**
 * Name of the deleted LDAP domain.
 */
public final class DeletedLdapDomain extends EventValue {

    public DeletedLdapDomain(final Event event) {
        super(event, "name");
    }
}
