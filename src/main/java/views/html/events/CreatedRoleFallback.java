package views.html.events;

/**
 * Shown when CreatedRole has no value.
 */
public final class CreatedRoleFallback extends EventFallback {

    public CreatedRoleFallback() {
        super("(unknown)");
    }
}
