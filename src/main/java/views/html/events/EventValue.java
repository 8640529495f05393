package views.html.events;

import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;

import models.Event;

import play.core.enhancers.PropertiesEnhancer;
import play.libs.Json;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Base of EventRow's value frags: one detail read from the event's JSON description (the bean
 * properties of the recorded subject, or the keys of a recorded map). A missing detail gives null,
 * and a missing or broken description throws; SafeValue then prints the frag's Fallback twin.
 */
@PropertiesEnhancer.RewrittenAccessor
abstract class EventValue extends AbstractFunction0<Object> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final Event event;
    private final String path;

    EventValue(final Event event, final String path) {
        this.event = event;
        this.path = path;
    }

    /**
     * The node at the dotted path, e.g. "role.name"; a missing node when absent.
     */
    final JsonNode node() {
        JsonNode node = Json.parse(event.getDescription());
        for (String name : path.split("\\.")) {
            node = node.path(name);
        }
        return node;
    }

    final String value() {
        JsonNode node = node();
        return node.isMissingNode() || node.isNull() ? null : node.asText();
    }

    /**
     * "product (license type)" of a refused seat request; null without a product.
     */
    final String requestedSeat() {
        String product = value();
        String type = Json.parse(event.getDescription()).path("licenseType").asText();
        for (LicenseType licenseType : LicenseType.values()) {
            if (licenseType.name().equals(type)) {
                type = licenseType.getName();
            }
        }
        return product == null ? null : product + (type.isEmpty() ? "" : " (" + type + ")");
    }

    @Override
    public Object apply() {
        return value();
    }
}
