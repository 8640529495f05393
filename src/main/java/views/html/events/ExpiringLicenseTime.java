package views.html.events;

import com.talnolio.ls.util.DateFormatter;

import java.util.Date;

import models.Event;

/**
 * Expiry date of the soon expiring license.
 */
public final class ExpiringLicenseTime extends EventValue {

    public ExpiringLicenseTime(final Event event) {
        super(event, "validUntil");
    }

    /**
     * A recorded Date is an epoch-milliseconds number; a text is shown as it is.
     */
    @Override
    public Object apply() {
        return node().isNumber() ? DateFormatter.formatDate(new Date(node().asLong())) : value();
    }
}
