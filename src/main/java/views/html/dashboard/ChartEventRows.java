/*
 * Renders one history-table row per event and hands each event the event before it in the list.
 * DashboardPage zips its events with their indices and maps the resulting pairs through this
 * function. The function then looks up each neighbour by position in the list it was constructed
 * with.
 */
package views.html.dashboard;

import java.util.List;

import models.Event;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.MatchError;
import scala.Predef$;
import scala.Serializable;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;

import views.html.events.EventRow;

@PropertiesEnhancer.RewrittenAccessor
public final class ChartEventRows extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Must be the same list that was zipped, or index-1 would point at an unrelated event.
     */
    private final List events;

    public final Html renderEventRow(final Tuple2<Event,Object> entry) {
        if(entry != null) {
            Event event = entry._1();
            // The index comes from zipWithIndex. For index 2 the row gets events.get(1) as its
            // neighbour; index 0 takes the null branch, so get(-1) is never reached.
            int index = entry._2$mcI$sp();
            // Each row after the first is rendered together with the event before it
            return DashboardPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{DashboardPage.instance.format()
                    .raw("\n              "),
                    DashboardPage.instance._display_(index > 0
                    ? DashboardPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{DashboardPage.instance.format()
                    .raw("\n                "), DashboardPage.instance._display_(EventRow.instance.renderEvent(event, (Event)events.get(index-1))),
                    DashboardPage.instance.format().raw("\n              ")})), ManifestFactory$.MODULE$.classType(Html.class))
                    : DashboardPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{DashboardPage.instance.format()
                    .raw("\n                "), DashboardPage.instance._display_(EventRow.instance.renderEvent(event, null)),
                    DashboardPage.instance.format().raw("\n              ")})), ManifestFactory$.MODULE$.classType(Html.class))),
                    DashboardPage.instance.format().raw("\n            ")})), ManifestFactory$.MODULE$.classType(Html.class));
        } else {
            // A null pair ends in MatchError, the same error a failed Scala pattern match raises.
            throw new MatchError(entry);
        }
    }
    
    @Override
    public final Object apply(Object v1) {
        // The element is expected to be a (Event, Int) pair from zipWithIndex, with the int boxed
        // inside the tuple.
        return renderEventRow((Tuple2<Event,Object>) v1); }
    
    public ChartEventRows(final List events) {
        this.events = events;
    }
    
}
