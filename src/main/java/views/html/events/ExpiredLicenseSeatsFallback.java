package views.html.events;

/**
 * Shown when ExpiredLicenseSeats has no value.
 */
public final class ExpiredLicenseSeatsFallback extends EventFallback {

    public ExpiredLicenseSeatsFallback() {
        super("an unknown number of");
    }
}
