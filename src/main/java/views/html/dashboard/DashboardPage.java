/*
 * Builds the dashboard page inside the shared layout. The page holds optional setup reminders, a
 * group list passed through a permission gate, a script block that sets up the client-side
 * LS.chart state, one card per chart, a history table of events and a token section. Charts are
 * walked twice: first through ChartTypeScript to fill LS.chart, then through ChartCard to write
 * the matching divs, both keyed by chart.id. The template is a singleton created when the class
 * loads. The helpers in this package reach format() and _display_ through DashboardPage.instance,
 * so that instance must exist before any of them run.
 */
package views.html.dashboard;

import controllers.routes;

import java.util.Date;
import java.util.List;

import models.AccessGroup;
import models.Event;
import models.Permission;
import models.Setting;

import com.talnolio.ls.chart.ChartData;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template6;

import scala.Function6;
import scala.Predef$;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import views.html.activation.SendTokenTemplate;
import views.html.common.PermissionGate;
import views.html.shell.PageLayout;

@PropertiesEnhancer.RewrittenAccessor
public final class DashboardPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template6 {

    /*
     * <p>Dashboard page.</p>
     */

    static {
        // The constructor stores itself in instance. The static field declared below has no
        // initializer, so nothing overwrites this assignment later; giving it "= null" would clear
        // it after this block ran.
        new DashboardPage();
    }

    /**
     * events, charts, from and to must be non-null, because size(), getTime() and the chart
     * mapping dereference them. from and to are written into LS.chart.seriesConf as epoch
     * milliseconds, and interval as a plain integer.
     */
    public Html renderDashboard(List<AccessGroup> groups, List<Event> events, List<ChartData> charts, Date from, Date to, int interval) {
        // Each reminder alert appears only while its setting is unsaved; once saved, the branch
        // yields BoxedUnit.UNIT and renders nothing. The script creates seriesData and
        // disabledControls as empty objects before the ChartTypeScript output assigns into them.
        // Moving the chart scripts above those lines would make the browser fail on undefined
        // properties. With no events, the table gets one placeholder row spanning all three header
        // columns. Otherwise the events are zipped with their indices and each pair is rendered by
        // a ChartEventRows built from the same list.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n"),
                _display_(PageLayout.instance.renderLayout("Dashboard",
                Predef$.MODULE$.wrapRefArray(new String[]{"tokens", "lib/flot/jquery.flot", "lib/flot/jquery.flot.time",
                "lib/flot/jquery.flot.navigate", "lib/flot/jquery.flot.tooltip", "lib/datepicker",
                "lib/date.format", "chart"}),
                _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n  "),
                _display_(Setting.isMailServerConfigurationSaved() ? BoxedUnit.UNIT
                : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n    "),
                format().raw("<div class=\"alert alert-info\">\n      <button type=\"button\" class=\"close\" data-dismiss=\"alert\">\u00d7</button>\n      Please configure your <a href=\""),
                _display_(routes.SettingsController.smtpIndex(), ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\"><strong>Mail Server settings</strong></a>.\n    </div>\n  ")})),
                ManifestFactory$.MODULE$.classType(Html.class)), ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\n  "),
                _display_(Setting.isMiscConfigurationSaved() ? BoxedUnit.UNIT
                : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n    "),
                format().raw("<div class=\"alert alert-info\">\n      <button type=\"button\" class=\"close\" data-dismiss=\"alert\">\u00d7</button>\n      Please <a href=\""),
                _display_(routes.SettingsController.miscSettingsIndex(), ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\"><strong>specify the average redeploy time</strong></a> for developers.\n    </div>\n  ")})),
                ManifestFactory$.MODULE$.classType(Html.class)), ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\n  "),
                _display_(PermissionGate.instance.renderIfPermitted(new Permission[]{Permission.VIEW_GROUPS_V2},
                new AccessGroupList(groups))), format().raw("\n\n  "), format().raw("<script type=\"text/javascript\">\n  LS.chart = "),
                format().raw("{"), format().raw("\n      "), format().raw("types: [],\n      dataUrl: '"),
                _display_(routes.Charts.getSeatsInUseSeries(), ManifestFactory$.MODULE$.classType(Html.class)), format().raw("',\n    "),
                format().raw("}"), format().raw(";\n  LS.chart.seriesConf = "), format().raw("{"),
                format().raw("\n      "), format().raw("from: "), _display_(BoxesRunTime.boxToLong(from.getTime())),
                format().raw(",\n      to: "), _display_(BoxesRunTime.boxToLong(to.getTime())),
                format().raw(",\n      interval: "), _display_(BoxesRunTime.boxToInteger(interval)), format().raw("\n    "),
                format().raw("}"), format().raw(";\n  LS.chart.seriesData = "), format().raw("{"), format().raw("}"),
                format().raw(";\n  LS.chart.disabledControls = "), format().raw("{"), format().raw("}"),
                format().raw(";\n  "),
                _display_(JavaConversions$.MODULE$.asScalaBuffer((List) charts).map(new ChartTypeScript(), Buffer$.MODULE$.canBuildFrom()),
                ManifestFactory$.MODULE$.classType(Html.class)), format().raw("\n  "),
                format().raw("</script>\n\n  <div class=\"row\">\n    "),
                _display_(JavaConversions$.MODULE$.asScalaBuffer((List) charts).map(new ChartCard(), Buffer$.MODULE$.canBuildFrom()),
                ManifestFactory$.MODULE$.classType(Html.class)), format().raw("\n  "),
                format().raw("</div>\n\n  <div class=\"row\">\n    <div class=\"span12 boxed with-table\">\n      <div class=\"boxed-header\">\n        <a href=\""),
                _display_(routes.Events.index(),
                ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\" class=\"act act-primary pull-right\">\n          More History</a>\n        <h3>History</h3>\n      </div>\n\n      <table class=\"table table-striped\">\n        <thead>\n          <tr>\n            <th class=\"actions\">Date and Time</th>\n            <th>Message</th>\n            <th class=\"actions\">Actions</th>\n          </tr>\n        </thead>\n        <tbody>\n          "),
                _display_(events.size() == 0
                ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n            "),
                format().raw("<tr>\n              <td colspan=\"3\" class=\"well\"><em>No events found. Go and do something!</em></td>\n            </tr>\n          ")})),
                ManifestFactory$.MODULE$.classType(Html.class))
                : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n            "),
                _display_(((scala.collection.mutable.Buffer) JavaConversions$.MODULE$.asScalaBuffer((List) events).zipWithIndex(Buffer$.MODULE$.canBuildFrom()))
                .map(new ChartEventRows(events), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\n          ")})), ManifestFactory$.MODULE$.classType(Html.class))),
                format().raw("\n        "), format().raw("</tbody>\n      </table>\n    </div>\n  </div>\n  "),
                _display_(SendTokenTemplate.instance.sendTokenHtml()), format().raw("\n")})), ManifestFactory$.MODULE$.classType(Html.class))))})),
                ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    /**
     * Typed entry point matching the Template6 signature; it passes its arguments to
     * renderDashboard unchanged.
     */
    public Html renderTyped(List<AccessGroup> groups, List<Event> events, List<ChartData> charts, Date from, Date to, int interval) { return renderDashboard(groups, events, charts, from, to, interval); }
    
    /**
     * Returns a new DashboardFunction on each call; that function renders through the static
     * instance, not through this object.
     */
    public Function6<List<AccessGroup>,List<Event>,List<ChartData>,Date,Date,Object,Html> asFunction() {
        return new DashboardFunction();
    }
    
    public DashboardPage self() { return this; }
    
    /**
     * Java serialization calls this on a deserialized copy and gets back the shared instance, so
     * only one template object stays in use.
     */
    private Object readResolve() { return instance; }
    
    /**
     * Set by the private constructor while the class initialises; read by every renderer in this
     * package.
     */
    public static DashboardPage instance;
    
    @Override
    public Object render(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        // Untyped Template6 entry: it casts the first five arguments and unboxes the sixth to an
        // int before delegating.
        return renderTyped((List<AccessGroup>) arg0, (List<Event>) arg1, (List<ChartData>) arg2, (Date) arg3, (Date) arg4, BoxesRunTime.unboxToInt(arg5)); }
    
    private DashboardPage() {
            // HtmlFormat makes format().raw produce Html and makes _display_ escape plain values
            // as HTML text.
            super(HtmlFormat$.MODULE$);
            instance = this;
        }
    
}
