package views.html.events;

/**
 * Shown when ActivationSubjectEnd has no value.
 */
public final class ActivationSubjectEndFallback extends EventFallback {

    public ActivationSubjectEndFallback() {
        super("");
    }
}
