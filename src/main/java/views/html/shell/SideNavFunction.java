/*
 * Wraps SideNav as a one-argument function from tab name to HTML, always rendering through the
 * shared instance. apply casts its argument, so a non-String fails with ClassCastException.
 */
package views.html.shell;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

@PropertiesEnhancer.RewrittenAccessor
public final class SideNavFunction extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final Html render(String tab) {
        return SideNav.instance.renderSideNav(tab);
    }

    @Override
    public final Object apply(Object v1) {
        return render((String) v1);
    }
}
