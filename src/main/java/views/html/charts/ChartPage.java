/*
 * Renders a product's chart page for usageHistory and timeSaved through the instance created in
 * the static block. renderChart writes a header with the title and an optional CSV link, then a
 * control form listing the report's tokens, the intervals and a date range. It adds the chart and
 * legend containers and a script that sets LS.chart, then passes everything to PageLayout with the
 * flot, datepicker, date-format and chart scripts.
 */
package views.html.charts;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.util.ChartReport;
import com.talnolio.ls.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import models.AccessToken;

import play.api.mvc.Call;
import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.shell.PageLayout;

/**
 * A product's chart page (seats in use or time saved): the chart of the report's total token,
 * controls choosing the groups' tokens, interval and date range (chart.js reloads the series from
 * seriesUrl), and, when CSV download is enabled, a CSV link that chart.js keeps in step with them.
 */
@PropertiesEnhancer.RewrittenAccessor
final class ChartPage extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * Each pair is an option value and its label. The value is compared as text with
     * report.interval, so interval 5 selects "Days", and an interval outside this list leaves no
     * option selected.
     */
    private static final String[][] INTERVALS = {{"12", "Minutes"}, {"11", "Hours"}, {"5", "Days"}, {"2", "Months"}, {"1", "Years"}};

    /**
     * The chart id names the chart's elements and its LS.chart entries, as on the dashboard.
     */
    Html renderChart(String chartId, String title, ChartReport report, ObjectNode series, Call seriesUrl, Call csvUrl) {
        // One formatted string per date serves both the date inputs and the CSV query.
        String from = DateUtil.format(report.from, "yyyy-MM-dd");
        String to = DateUtil.format(report.to, "yyyy-MM-dd");
        // The CSV URL is built only when the runtime setting enables downloads, and it carries
        // only the report's own token id, the interval and both dates. A null here also blanks
        // csvUrl in the script.
        String csv = RuntimeSettings.getEnableCsvDownload() ? csvUrl.url() + "?ids=" + report.token.id + "&interval=" + report.interval + "&from=" + from + "&to=" + to : null;
        // The parts are gathered in a list because the CSV link is optional and the number of
        // token options varies; they are joined into one Html sequence at the end.
        List<Object> parts = new ArrayList<Object>();
        parts.add(format().raw("\n  <div class=\"boxed\">\n    <div class=\"boxed-header\">\n      "));
        if (csv != null) {
            parts.add(format().raw("<a id=\"chart-csv\" href=\""));
            parts.add(_display_(csv));
            parts.add(format().raw("\" class=\"act act-primary pull-right\">Download CSV</a>\n      "));
        }
        parts.add(format().raw("<h3>"));
        parts.add(_display_(title));
        parts.add(format().raw("</h3>\n    </div>\n    <form id=\"chart-controls\" class=\"form-inline\" data-chart=\""));
        parts.add(_display_(chartId));
        parts.add(format().raw("\">\n      <select name=\"id\" multiple=\"multiple\" size=\"4\" class=\"span3\">\n"));
        for (AccessToken token : report.tokens) {
            parts.add(format().raw("        <option value=\""));
            parts.add(_display_(token.id, ManifestFactory$.MODULE$.classType(Html.class)));
            // The option whose id equals the report's token id is preselected.
            parts.add(format().raw(token.id.equals(report.token.id) ? "\" selected>" : "\">"));
            parts.add(_display_(token.getGroup().getNameForCharts()));
            parts.add(format().raw("</option>\n"));
        }
        parts.add(format().raw("      </select>\n      <select name=\"interval\" class=\"input-small\">\n"));
        for (String[] interval : INTERVALS) {
            // Written raw and unescaped; only the constant INTERVALS values and labels go into it.
            parts.add(format().raw("        <option value=\"" + interval[0] + (interval[0].equals(String.valueOf(report.interval)) ? "\" selected>" : "\">") + interval[1] + "</option>\n"));
        }
        parts.add(format().raw("      </select>\n      <input type=\"text\" name=\"from\" class=\"input-small datepicker\" value=\""));
        parts.add(_display_(from));
        parts.add(format().raw("\">\n      <input type=\"text\" name=\"to\" class=\"input-small datepicker\" value=\""));
        parts.add(_display_(to));
        parts.add(format().raw("\">\n      <button type=\"submit\" class=\"btn\">Show</button>\n    </form>\n    <div id=\"chart-"));
        parts.add(_display_(chartId));
        parts.add(format().raw("\" style=\"height:400px;\"></div>\n    <div id=\"legend-"));
        parts.add(_display_(chartId));
        parts.add(format().raw("\" class=\"ls-chart-legend row\"></div>\n  </div>\n\n  <script type=\"text/javascript\">\n  LS.chart = {\n      types: [\""));
        parts.add(_display_(chartId));
        parts.add(format().raw("\"],\n      dataUrl: '"));
        parts.add(_display_(seriesUrl, ManifestFactory$.MODULE$.classType(Html.class)));
        parts.add(format().raw("',\n      csvUrl: '"));
        // With CSV off, csvUrl is the empty string; with it on, it is the bare CSV route without
        // the query.
        parts.add(csv == null ? format().raw("") : _display_(csvUrl, ManifestFactory$.MODULE$.classType(Html.class)));
        // from and to reach the script as epoch milliseconds, and interval as its plain number.
        parts.add(format().raw("'\n    };\n  LS.chart.seriesConf = {\n      from: " + report.from.getTime() + ",\n      to: " + report.to.getTime()
                + ",\n      interval: " + report.interval + "\n    };\n  LS.chart.seriesData = {};\n  LS.chart.disabledControls = {};\n  LS.chart.seriesData."));
        parts.add(_display_(chartId));
        parts.add(format().raw(" = ["));
        // The series JSON is inserted raw inside brackets, so LS.chart.seriesData.<chartId> is an
        // array of one element.
        parts.add(format().raw(series.toString()));
        parts.add(format().raw("];\n  </script>\n"));
        return PageLayout.render(title, Predef$.MODULE$.wrapRefArray(new String[]{"lib/flot/jquery.flot", "lib/flot/jquery.flot.time",
                "lib/flot/jquery.flot.navigate", "lib/flot/jquery.flot.tooltip", "lib/datepicker", "lib/date.format", "chart"}),
                _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts.toArray())), ManifestFactory$.MODULE$.classType(Html.class)));
    }

    private ChartPage() {
        super(HtmlFormat$.MODULE$);
    }

    static ChartPage instance;

    static {
        instance = new ChartPage();
    }
}
