package views.html.events;

/**
 * Shown when UploadedLicenseSeats has no value.
 */
public final class UploadedLicenseSeatsFallback extends EventFallback {

    public UploadedLicenseSeatsFallback() {
        super("an unknown number of");
    }
}
