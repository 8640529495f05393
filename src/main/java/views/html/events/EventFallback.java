package views.html.events;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Base of the Fallback twins of EventRow's value frags: a short neutral text.
 */
@PropertiesEnhancer.RewrittenAccessor
abstract class EventFallback extends AbstractFunction0<Object> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final String text;

    EventFallback(final String text) {
        this.text = text;
    }

    @Override
    public final Object apply() {
        return text;
    }
}
