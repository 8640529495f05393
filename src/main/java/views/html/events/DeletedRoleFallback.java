package views.html.events;

/**
 * Shown when DeletedRole has no value.
 */
public final class DeletedRoleFallback extends EventFallback {

    public DeletedRoleFallback() {
        super("(unknown)");
    }
}
