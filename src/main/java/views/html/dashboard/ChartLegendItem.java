/*
 * Renders one legend entry for a chart series. The entry is a div whose id joins chart.id and
 * series.id, with a data-id attribute holding series.id, a grey colour swatch, and the series
 * label used both as tooltip and as visible text. ChartCard creates one instance per chart and
 * maps that chart's series through it, so every item carries the same chart prefix. For chart
 * "seats" and series 3 the div id is legend-seats-item-3.
 */
package views.html.dashboard;

import com.talnolio.ls.chart.ChartData;
import com.talnolio.ls.chart.ChartSeries;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;

@PropertiesEnhancer.RewrittenAccessor
public final class ChartLegendItem extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Supplies the id prefix for every item this instance renders; fixed at construction.
     */
    private final ChartData chart;

    public final Html renderLegendItem(final ChartSeries series) {
        // series.label is passed through _display_ twice, so it is HTML-escaped both inside the
        // title attribute and in the text.
        return DashboardPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{DashboardPage.instance.format()
                .raw("\n                "), DashboardPage.instance.format().raw("<div id=\"legend-"), DashboardPage.instance._display_(chart.id),
                DashboardPage.instance.format().raw("-item-"), DashboardPage.instance._display_(series.id, ManifestFactory$.MODULE$.classType(Html.class)),
                DashboardPage.instance.format().raw("\" class=\"ls-chart-legend-item span\" data-id=\""),
                DashboardPage.instance._display_(series.id, ManifestFactory$.MODULE$.classType(Html.class)), DashboardPage.instance.format().raw("\" title=\""),
                DashboardPage.instance._display_(series.label),
                DashboardPage.instance.format()
                .raw("\">\n                  <div class=\"ls-chart-legend-color\" style=\"background: lightgrey\"></div>\n                  "),
                DashboardPage.instance._display_(series.label), DashboardPage.instance.format().raw("\n                "), DashboardPage.instance.format().raw("</div>\n              ")})),
                ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    @Override
    public final Object apply(Object v1) {
        return renderLegendItem((ChartSeries) v1); }
    
    public ChartLegendItem(final ChartCard outer, final ChartData chart) {
        this.chart = chart;
    }
    
}
