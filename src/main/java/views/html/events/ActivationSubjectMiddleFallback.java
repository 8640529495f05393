package views.html.events;

/**
 * Shown when ActivationSubjectMiddle has no value.
 */
public final class ActivationSubjectMiddleFallback extends EventFallback {

    public ActivationSubjectMiddleFallback() {
        super("");
    }
}
