package views.html.events;

/**
 * Shown when CreatedGroup has no value.
 */
public final class CreatedGroupFallback extends EventFallback {

    public CreatedGroupFallback() {
        super("(unknown)");
    }
}
