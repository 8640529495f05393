package views.html.events;

/**
 * Shown when DeletedGroup has no value.
 */
public final class DeletedGroupFallback extends EventFallback {

    public DeletedGroupFallback() {
        super("(unknown)");
    }
}
