package views.html.events;

/**
 * Shown when CreatedUserUrl has no value.
 */
public final class CreatedUserUrlFallback extends EventFallback {

    public CreatedUserUrlFallback() {
        super("#");
    }
}
