package views.html.events;

/**
 * Shown when CreatedUserLabel has no value.
 */
public final class CreatedUserLabelFallback extends EventFallback {

    public CreatedUserLabelFallback() {
        super("(unknown)");
    }
}
