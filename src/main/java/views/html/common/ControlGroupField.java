package views.html.common;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

import views.html.helper.FieldElements;

/**
 * Function wrapper that renders one field through DefaultFieldConstructor.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ControlGroupField extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object elements) {
        // A non-FieldElements argument fails here with ClassCastException.
        return DefaultFieldConstructor.render((FieldElements) elements);
    }
}
