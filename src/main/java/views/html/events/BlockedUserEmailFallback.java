package views.html.events;

/**
 * Shown when BlockedUserEmail has no value.
 */
public final class BlockedUserEmailFallback extends EventFallback {

    public BlockedUserEmailFallback() {
        super("(unknown)");
    }
}
