package views.html.events;

/**
 * Shown when DeletedLdapDomain has no value.
 */
public final class DeletedLdapDomainFallback extends EventFallback {

    public DeletedLdapDomainFallback() {
        super("(unknown)");
    }
}
