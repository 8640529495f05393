package views.html.events;

import models.Event;

/**
 * Product and license type of the refused seat request.
 */
public final class GroupLimitRequester extends EventValue {

    public GroupLimitRequester(final Event event) {
        super(event, "product");
    }

    @Override
    public Object apply() {
        return requestedSeat();
    }
}
