/*
 * Renders one dashboard chart card as HTML: a header with a details link and title, an empty
 * 300px-high div for the chart, and a legend row. Every element id is built from chart.id, so the
 * ids line up with the LS.chart entries that ChartTypeScript writes for the same chart; for id
 * "seats" the divs are chart-seats and legend-seats. DashboardPage maps each chart through this
 * function. When showLegend is set, each series in the chart is mapped through a ChartLegendItem
 * built for this chart.
 */
package views.html.dashboard;

import com.talnolio.ls.chart.ChartData;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

@PropertiesEnhancer.RewrittenAccessor
public final class ChartCard extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final Html renderChartCard(ChartData chart) {
        // chart.link, chart.title and chart.id go through _display_, which escapes them as HTML
        // text; the fixed markup goes through format().raw unescaped. When showLegend is false the
        // branch yields BoxedUnit.UNIT, which _display_ renders as nothing, so the legend div
        // stays empty.
        return DashboardPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{DashboardPage.instance.format()
                .raw("\n      "),
                DashboardPage.instance.format()
                .raw("<div class=\"span6 boxed\">\n        <div class=\"boxed-header\">\n          <a href=\""),
                DashboardPage.instance._display_(chart.link),
                DashboardPage.instance.format().raw("\" class=\"act act-primary pull-right\">More Details</a>\n          <h3>"),
                DashboardPage.instance._display_(chart.title), DashboardPage.instance.format().raw("</h3>\n        </div>\n        <div id=\"chart-"),
                DashboardPage.instance._display_(chart.id), DashboardPage.instance.format().raw("\" style=\"height:300px;\"></div>\n          <div id=\"legend-"),
                DashboardPage.instance._display_(chart.id),
                DashboardPage.instance.format().raw("\" class=\"ls-chart-legend row\" style=\"height: 30px\">\n            "),
                DashboardPage.instance._display_(chart.showLegend
                ? DashboardPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{DashboardPage.instance.format()
                .raw("\n              "),
                DashboardPage.instance._display_(JavaConversions$.MODULE$.asScalaBuffer((java.util.List) chart.series)
                .map(new ChartLegendItem(this, chart), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)),
                DashboardPage.instance.format().raw("\n            ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT,
                ManifestFactory$.MODULE$.classType(Html.class)), DashboardPage.instance.format().raw("\n          "),
                DashboardPage.instance.format().raw("</div>\n      </div>\n    ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    @Override
    public final Object apply(Object v1) {
        // Lets a Scala buffer map call this directly; each element must be a ChartData or the cast
        // throws ClassCastException.
        return renderChartCard((ChartData) v1); }
    
}
