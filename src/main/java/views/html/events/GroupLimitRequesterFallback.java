package views.html.events;

/**
 * Shown when GroupLimitRequester has no value.
 */
public final class GroupLimitRequesterFallback extends EventFallback {

    public GroupLimitRequesterFallback() {
        super("a product");
    }
}
