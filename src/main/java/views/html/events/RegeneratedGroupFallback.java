package views.html.events;

/**
 * Shown when RegeneratedGroup has no value.
 */
public final class RegeneratedGroupFallback extends EventFallback {

    public RegeneratedGroupFallback() {
        super("(unknown)");
    }
}
