package views.html.events;

import controllers.routes;

import play.api.mvc.Call;

/**
 * "Manage LDAP" link in the actions column.
 */
public final class LdapDomainActions extends EventAction {

    public LdapDomainActions() {
        super("Manage LDAP");
    }

    @Override
    Call url() {
        return routes.LdapController.index();
    }
}
