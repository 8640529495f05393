/*
 * Emits one JavaScript statement that appends a series' data to its chart's array in
 * LS.chart.seriesData, keyed by chart.id. ChartTypeScript creates one instance per chart and maps
 * that chart's series through it. It does this right after emitting the line that sets the array
 * to [].
 */
package views.html.dashboard;

import com.talnolio.ls.chart.ChartData;
import com.talnolio.ls.chart.ChartSeries;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;
import play.twirl.api.Html$;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;

@PropertiesEnhancer.RewrittenAccessor
public final class ChartSeriesScript extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final ChartData chart;

    public final Html renderSeriesPush(final ChartSeries series) {
        // Wrapping series.data.toString() in Html writes it into the script as is, without HTML
        // escaping. Its string form must therefore already be a valid JavaScript expression.
        return DashboardPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{DashboardPage.instance.format()
                .raw("\n      "), DashboardPage.instance.format().raw("LS.chart.seriesData."), DashboardPage.instance._display_(chart.id),
                DashboardPage.instance.format().raw(".push("), DashboardPage.instance._display_(Html$.MODULE$.apply(series.data.toString())),
                DashboardPage.instance.format().raw(");\n    ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    @Override
    public final Object apply(Object v1) {
        return renderSeriesPush((ChartSeries) v1); }
    
    public ChartSeriesScript(final ChartTypeScript outer, final ChartData chart) {
        this.chart = chart;
    }
    
}
