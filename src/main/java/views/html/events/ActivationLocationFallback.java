package views.html.events;

/**
 * Shown when ActivationLocation has no value.
 */
public final class ActivationLocationFallback extends EventFallback {

    public ActivationLocationFallback() {
        super("(unknown)");
    }
}
