package views.html.events;

/**
 * Shown when ActivationSubject has no value.
 */
public final class ActivationSubjectFallback extends EventFallback {

    public ActivationSubjectFallback() {
        super("(unknown)");
    }
}
