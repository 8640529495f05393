package views.html.shell;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Function wrapper that renders through the shared Footer instance.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class FooterFunction extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply() {
        return Footer.instance.renderFooter();
    }
}
