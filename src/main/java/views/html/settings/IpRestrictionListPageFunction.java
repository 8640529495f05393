package views.html.settings;

import java.util.List;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Function form of the IP range list template; it delegates to the IpRestrictionListPage singleton.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class IpRestrictionListPageFunction extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final play.twirl.api.Html renderPage(List<String> ipRestrictions) {
        return IpRestrictionListPage.instance.renderHtml(ipRestrictions);
    }

    @Override
    public final Object apply(Object ipRestrictions) {
        return renderPage((List<String>)ipRestrictions);
    }
}
