package views.html.events;

/**
 * Shown when GroupSeatLimit has no value.
 */
public final class GroupSeatLimitFallback extends EventFallback {

    public GroupSeatLimitFallback() {
        super("an unknown number of");
    }
}
