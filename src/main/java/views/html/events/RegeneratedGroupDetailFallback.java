package views.html.events;

/**
 * Shown when RegeneratedGroupDetail has no value.
 */
public final class RegeneratedGroupDetailFallback extends EventFallback {

    public RegeneratedGroupDetailFallback() {
        super("");
    }
}
