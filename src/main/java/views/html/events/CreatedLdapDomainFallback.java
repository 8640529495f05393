package views.html.events;

/**
 * Shown when CreatedLdapDomain has no value.
 */
public final class CreatedLdapDomainFallback extends EventFallback {

    public CreatedLdapDomainFallback() {
        super("(unknown)");
    }
}
