package views.html.events;

/**
 * Shown when DeletedLicenseSeats has no value.
 */
public final class DeletedLicenseSeatsFallback extends EventFallback {

    public DeletedLicenseSeatsFallback() {
        super("an unknown number of");
    }
}
