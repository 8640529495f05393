package views.html.events;

/**
 * Shown when CreatedUserDetail has no value.
 */
public final class CreatedUserDetailFallback extends EventFallback {

    public CreatedUserDetailFallback() {
        super("(unknown");
    }
}
