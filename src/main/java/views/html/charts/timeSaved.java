package views.html.charts;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.talnolio.ls.SettingKeys;
import com.talnolio.ls.util.ChartReport;

import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

/**
 * "<Product>: Time Saved" chart page; the title is the product's SideNav tab key. The series
 * values are milliseconds, which chart.js shows as hours.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class timeSaved {

    public static Html render(ChartReport report, ObjectNode series) {
        return ChartPage.instance.renderChart("TimeSaved", report.product.getProductName() + ": " + SettingKeys.TIME_SAVED_TAB,
                report, series, routes.Charts.getTimeSavedSeries(), routes.Charts.getTimeSavedSeriesCSV());
    }

    private timeSaved() {
    }
}
