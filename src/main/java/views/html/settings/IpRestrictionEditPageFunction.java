/*
 * apply casts both arguments to String and passes them on in the same order, subnetMask then
 * oldSubnetMask, to IpRestrictionEditPage.instance.renderHtml, so swapping them swaps the two
 * masks in the page. Keeps no state.
 */
package views.html.settings;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction2;

/**
 * Function form of the IP range edit template; it delegates to the IpRestrictionEditPage singleton.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class IpRestrictionEditPageFunction extends AbstractFunction2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final play.twirl.api.Html renderPage(String subnetMask,String oldSubnetMask) {
        return IpRestrictionEditPage.instance.renderHtml(subnetMask,oldSubnetMask);
    }

    @Override
    public final Object apply(Object subnetMask,Object oldSubnetMask) {
        return renderPage((String)subnetMask,(String)oldSubnetMask);
    }
}
