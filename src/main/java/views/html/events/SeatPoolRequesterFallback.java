package views.html.events;

/**
 * Shown when SeatPoolRequester has no value.
 */
public final class SeatPoolRequesterFallback extends EventFallback {

    public SeatPoolRequesterFallback() {
        super("a product");
    }
}
