package views.html.shell;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Curried PreLoginPageLayout: applied to the title it gives a function from the content to the page.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class PreLoginPageLayoutFunction extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(final Object title) {
        return new AbstractFunction1() {
            @Override
            public Object apply(Object content) {
                // Non-String or non-Html arguments fail here with ClassCastException.
                return PreLoginPageLayout.instance.renderPage((String) title, (Html) content);
            }
        };
    }
}
