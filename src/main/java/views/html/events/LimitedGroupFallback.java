package views.html.events;

/**
 * Shown when LimitedGroup has no value.
 */
public final class LimitedGroupFallback extends EventFallback {

    public LimitedGroupFallback() {
        super("(unknown)");
    }
}
