package views.html.events;

/**
 * Shown when ExpiringLicenseTime has no value.
 */
public final class ExpiringLicenseTimeFallback extends EventFallback {

    public ExpiringLicenseTimeFallback() {
        super("(unknown)");
    }
}
