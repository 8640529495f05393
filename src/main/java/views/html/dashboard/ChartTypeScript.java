/*
 * Emits the script lines that register one chart with the page's LS.chart object. The chart id is
 * pushed onto types, its disabledControls flag is set to true, and its seriesData entry is reset
 * to an empty array. Each series then appends its data through ChartSeriesScript. DashboardPage
 * maps every chart through this inside a script block that has already created those objects.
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

@PropertiesEnhancer.RewrittenAccessor
public final class ChartTypeScript extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final Html renderChartScript(final ChartData chart) {
        // The reset to [] is emitted before the pushes. For chart "seats" with two series, the
        // output is seriesData.seats = [], followed by two seriesData.seats.push(...) lines in
        // series order.
        return DashboardPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{DashboardPage.instance.format()
                .raw("\n    "), DashboardPage.instance.format().raw("LS.chart.types.push(\""), DashboardPage.instance._display_(chart.id),
                DashboardPage.instance.format().raw("\");\n    LS.chart.disabledControls."), DashboardPage.instance._display_(chart.id), DashboardPage.instance.format().raw(" "),
                DashboardPage.instance.format().raw("= true;\n    LS.chart.seriesData."), DashboardPage.instance._display_(chart.id), DashboardPage.instance.format().raw(" "),
                DashboardPage.instance.format().raw("= [];\n    "),
                DashboardPage.instance._display_(JavaConversions$.MODULE$.asScalaBuffer((java.util.List) chart.series)
                .map(new ChartSeriesScript(this, chart), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)),
                DashboardPage.instance.format().raw("\n  ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    @Override
    public final Object apply(Object v1) {
        // Each element must be a ChartData; the cast fails otherwise.
        return renderChartScript((ChartData) v1); }
    
}
