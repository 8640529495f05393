package views.html.events;

/**
 * Shown when ForgottenUser has no value.
 */
public final class ForgottenUserFallback extends EventFallback {

    public ForgottenUserFallback() {
        super("(unknown)");
    }
}
