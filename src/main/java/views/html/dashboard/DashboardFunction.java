/*
 * Function-object form of the dashboard template, returned by DashboardPage.asFunction; it
 * forwards its six arguments to the shared DashboardPage.instance.
 */
package views.html.dashboard;

import java.util.Date;
import java.util.List;

import models.AccessGroup;
import models.Event;

import com.talnolio.ls.chart.ChartData;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Serializable;
import scala.runtime.AbstractFunction6;
import scala.runtime.BoxesRunTime;

@PropertiesEnhancer.RewrittenAccessor
public final class DashboardFunction extends AbstractFunction6 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final Html invokeDashboard(List<AccessGroup> groups, List<Event> events, List<ChartData> charts, Date from, Date to, int interval) {
        return DashboardPage.instance.renderDashboard(groups, events, charts, from, to, interval);
    }
    
    @Override
    public final Object apply(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
        // The sixth argument arrives boxed and is unboxed to the int interval; the other five are
        // cast to their declared types before delegating.
        return invokeDashboard((List<AccessGroup>) v1, (List<Event>) v2, (List<ChartData>) v3, (Date) v4, (Date) v5, BoxesRunTime.unboxToInt(v6)); }
    
}
