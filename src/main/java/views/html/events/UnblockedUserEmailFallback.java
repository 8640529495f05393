package views.html.events;

/**
 * Shown when UnblockedUserEmail has no value.
 */
public final class UnblockedUserEmailFallback extends EventFallback {

    public UnblockedUserEmailFallback() {
        super("(unknown)");
    }
}
