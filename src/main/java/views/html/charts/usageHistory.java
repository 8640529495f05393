/*
 * Renders the seats-in-use chart page through ChartPage. The title is the product name followed by
 * the SEATS_IN_USE_TAB key, the chart id is SeatsInUse, and the seats-in-use series and CSV routes
 * are passed along.
 */
package views.html.charts;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.talnolio.ls.SettingKeys;
import com.talnolio.ls.util.ChartReport;

import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

/**
 * "<Product>: Seats in Use" chart page; the title is the product's SideNav tab key.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class usageHistory {

    public static Html render(ChartReport report, ObjectNode series) {
        return ChartPage.instance.renderChart("SeatsInUse", report.product.getProductName() + ": " + SettingKeys.SEATS_IN_USE_TAB,
                report, series, routes.Charts.getSeatsInUseSeries(), routes.Charts.getSeatsInUseSeriesCSV());
    }

    /**
     * Private, since the class only offers the static render.
     */
    private usageHistory() {
    }
}
