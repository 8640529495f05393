/*
 * Builds the events history page as one HTML fragment and wraps it in the shared PageLayout under
 * the events history tab. renderIndex collects raw markup and escaped values into a list of parts
 * in page order. Header cells come from sortLink, rows from EventRow, and pager links from the
 * Events.index route. Both sortLink and the pager links carry the current sortBy and order values.
 * The static render delegates to a singleton that the static initializer creates.
 */
package views.html.events;

import com.avaje.ebean.PagedList;
import com.talnolio.ls.SettingKeys;

import controllers.routes;

import java.util.ArrayList;
import java.util.List;

import models.Event;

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
 * The events history: one page of events in a table sortable by date and by message (event type),
 * rows rendered by EventRow, and paging links that keep the sort.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class index extends BaseScalaTemplate<Html,Format<Html>> {

    private Html renderIndex(PagedList<Event> events, int page, String sortBy, String order) {
        // The table shows only the current page's events; paging state is read from the same
        // PagedList through hasPrev and hasNext.
        List<Event> list = events.getList();
        // Parts are kept in the order they are added and joined into one Html at the end, so the
        // order of the add calls is the order of the markup.
        List<Object> parts = new ArrayList<Object>();
        parts.add(format().raw("\n  <div class=\"boxed with-table\">\n    <div class=\"boxed-header\">\n      <h3>Events History</h3>\n    </div>\n    <table class=\"table table-striped\">\n      <thead>\n        <tr>\n          <th class=\"actions\">"));
        parts.add(sortLink("Date and Time", "createdAt", sortBy, order));
        parts.add(format().raw("</th>\n          <th>"));
        parts.add(sortLink("Message", "type", sortBy, order));
        parts.add(format().raw("</th>\n          <th class=\"actions\">Actions</th>\n        </tr>\n      </thead>\n      <tbody>\n"));
        // An empty page gets a single placeholder row spanning all three columns, and the loop
        // below then adds no rows.
        if (list.isEmpty()) {
            parts.add(format().raw("        <tr>\n          <td colspan=\"3\" class=\"well\"><em>No events found.</em></td>\n        </tr>\n"));
        }
        for (int i = 0; i < list.size(); i++) {
            // The first row on a page gets null as its previous event, because the event before it
            // on an earlier page is not in this list.
            parts.add(EventRow.instance.show(list.get(i), i > 0 ? list.get(i - 1) : null));
        }
        parts.add(format().raw("\n      </tbody>\n    </table>\n    <ul class=\"pager\">\n"));
        if (events.hasPrev()) {
            parts.add(format().raw("      <li class=\"previous\"><a href=\""));
            // The previous link keeps sortBy and order and asks for page - 1. It is written only
            // when the PagedList reports a previous page.
            parts.add(_display_(routes.Events.index(page - 1, sortBy, order), ManifestFactory$.MODULE$.classType(Html.class)));
            parts.add(format().raw("\">&larr; Previous</a></li>\n"));
        }
        if (events.hasNext()) {
            parts.add(format().raw("      <li class=\"next\"><a href=\""));
            parts.add(_display_(routes.Events.index(page + 1, sortBy, order), ManifestFactory$.MODULE$.classType(Html.class)));
            parts.add(format().raw("\">Next &rarr;</a></li>\n"));
        }
        parts.add(format().raw("    </ul>\n  </div>\n"));
        // The empty string array passes no extra script names to PageLayout.
        return PageLayout.render(SettingKeys.EVENTS_HISTORY_TAB, Predef$.MODULE$.wrapRefArray(new String[0]),
                _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts.toArray())), ManifestFactory$.MODULE$.classType(Html.class)));
    }

    /**
     * Header link sorting by the column: the current column's link reverses the order, another
     * column's link starts descending; the current column shows an arrow.
     */
    private Html sortLink(String label, String column, String sortBy, String order) {
        boolean current = column.equals(sortBy);
        // For example, while sorted by createdAt desc, the Date link asks for asc and the Message
        // link asks for desc. Any order other than "desc" on the current column flips back to
        // desc.
        String nextOrder = current && "desc".equals(order) ? "asc" : "desc";
        // Every sort link points to page 0, so changing the sort starts again from the first page.
        // The caret points down for desc and up for any other order.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                format().raw("<a href=\""), _display_(routes.Events.index(0, column, nextOrder), ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\">"), _display_(label),
                format().raw(current ? ("desc".equals(order) ? " <i class=\"icon-caret-down\"></i>" : " <i class=\"icon-caret-up\"></i>") : ""),
                format().raw("</a>")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public static Html render(PagedList<Event> events, int page, String sortBy, String order) {
        // Uses the instance set by the static initializer.
        return instance.renderIndex(events, page, sortBy, order);
    }

    private index() {
        super(HtmlFormat$.MODULE$);
    }

    public static index instance;

    static {
        // The private constructor means this is the only instance.
        instance = new index();
    }
}
