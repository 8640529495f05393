/*
 * Adapts the ROI page to a two-argument function for RoiPage.f: apply casts its untyped arguments
 * and passes them to RoiPage.instance.renderHtml.
 */
package views.html.roi;

import java.util.Map;

import models.RoiCalculator;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;

import scala.Serializable;
import scala.runtime.AbstractFunction2;

@PropertiesEnhancer.RewrittenAccessor
public final class RoiPageFunction extends AbstractFunction2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final play.twirl.api.Html renderPage(Form<RoiCalculator> roiCalculatorForm,Map<String, Double> jrebelPrices) {
        return RoiPage.instance.renderHtml(roiCalculatorForm,jrebelPrices);
    }
    
    @Override
    public final Object apply(Object roiCalculatorForm,Object jrebelPrices) {
        // Unchecked casts; arguments of the wrong type throw ClassCastException.
        return renderPage((Form<RoiCalculator>)roiCalculatorForm,(Map<String, Double>)jrebelPrices);
    }
}
