package views.html.events;

/**
 * Shown when AvailableSeats has no value.
 */
public final class AvailableSeatsFallback extends EventFallback {

    public AvailableSeatsFallback() {
        super("no");
    }
}
