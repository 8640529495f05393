package views.html.events;

/**
 * Shown when ExpiringLicenseOwner has no value.
 */
public final class ExpiringLicenseOwnerFallback extends EventFallback {

    public ExpiringLicenseOwnerFallback() {
        super("(unknown)");
    }
}
