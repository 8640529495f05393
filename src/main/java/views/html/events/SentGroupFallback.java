package views.html.events;

/**
 * Shown when SentGroup has no value.
 */
public final class SentGroupFallback extends EventFallback {

    public SentGroupFallback() {
        super("(unknown)");
    }
}
