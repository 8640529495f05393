/*
 * Renders the ROI calculator page for a bound calculator form and a price map. renderHtml wraps a
 * body in PageLayout with the title ROI and the roi section. The body first writes a script that
 * assigns the prices, as an object literal, and fixed constants to the LS object. It then places a
 * form that posts to the saveRoiCalculator route, with content from RoiFormFields. One shared
 * instance is created when the class loads; render, renderPage and the function from f all end in
 * renderHtml.
 */
package views.html.roi;

import controllers.routes;

import java.util.Map;

import models.RoiCalculator;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template2;

import scala.Function2;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Iterable$;
import scala.reflect.ManifestFactory$;

import views.html.shell.PageLayout;
import views.html.helper.form$;

/**
Template used to render the ROI Calculator page.                       <br />
@param roiCalculatorForm Form used to edit the ROI Calculator settings <br />
@param jrebelPrices Map of the JRebel prices                           <br />
@return ROI Calculator page as HTML                                    <br />
*/
@PropertiesEnhancer.RewrittenAccessor
public final class RoiPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template2 {

    public play.twirl.api.Html renderHtml(Form<RoiCalculator> roiCalculatorForm,Map<String, Double> jrebelPrices) {
        // PriceEntryFormatter turns each map entry into a string, and the strings are joined
        // inside braces, in the Java map's iteration order. An empty map gives "{}"; two entries
        // whose strings are x and y give "{x,y}". The result is written raw into the script.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n"),format().raw("\n"),_display_(PageLayout.instance.renderHtml("ROI",Predef$.MODULE$.wrapRefArray(new String[]{"roi"}),_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),format().raw("<script>\n    LS.jrebelPrices =\n      "),format().raw(((scala.collection.TraversableOnce) JavaConversions$.MODULE$.mapAsScalaMap((Map) jrebelPrices).map(new PriceEntryFormatter(), Iterable$.MODULE$.canBuildFrom())).mkString("{", ",", "}")),format().raw("\n    "),format().raw(";\n    LS.developerEfficiency = 0.95;\n    LS.work_hours_per_day= 5;\n    LS.work_hours_per_year= 1200;\n  </script>\n  <div id=\"roiParams\" class=\"form-horizontal span6\">\n    <legend>Calculate JRebel ROI</legend>\n    "),_display_(form$.MODULE$.apply(routes.Reports.saveRoiCalculator(),Predef$.MODULE$.wrapRefArray(new Tuple2[0]),new RoiFormFields(roiCalculatorForm))),format().raw("\n  "),format().raw("</div>\n")})),ManifestFactory$.MODULE$.classType(Html.class))))})),ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Function2<Form<RoiCalculator>,Map<String, Double>,play.twirl.api.Html> f() {
        return new RoiPageFunction();
    }
    
    public RoiPage self() {
        return this;
    }
    
    /**
     * Returns the shared instance, so deserializing gives back the single page object.
     */
    private Object readResolve() {
        return instance;
    }

    /**
     * Casts without checks, so arguments of the wrong type throw ClassCastException.
     */
    @Override
    public Object render(Object arg0,Object arg1) {
        return renderPage((Form<RoiCalculator>)arg0,(Map<String, Double>)arg1);
    }

    /**
     * Set only by the private constructor. RoiFormFields and RoiPageFunction read it, and any
     * access first initializes this class, which runs the static block.
     */
    public static RoiPage instance;

    static {
        new RoiPage();
    }

    public play.twirl.api.Html renderPage(Form<RoiCalculator> roiCalculatorForm,Map<String, Double> jrebelPrices) {
        return renderHtml(roiCalculatorForm,jrebelPrices);
    }

    private RoiPage() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    
}
