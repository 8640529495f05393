package views.html.events;

/**
 * Shown when GroupEmailRecipient has no value.
 */
public final class GroupEmailRecipientFallback extends EventFallback {

    public GroupEmailRecipientFallback() {
        super("(unknown)");
    }
}
