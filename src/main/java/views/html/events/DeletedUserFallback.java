package views.html.events;

/**
 * Shown when DeletedUser has no value.
 */
public final class DeletedUserFallback extends EventFallback {

    public DeletedUserFallback() {
        super("(unknown)");
    }
}
