package views.html.events;

/**
 * Shown when ExpiryEmailRecipient has no value.
 */
public final class ExpiryEmailRecipientFallback extends EventFallback {

    public ExpiryEmailRecipientFallback() {
        super("(unknown)");
    }
}
