/*
 * Renders the group cell fragment for one lease of a user row. The fragment has a span with the
 * group as its tooltip and getGroupForCharts() as its text, then a second-row span with the
 * template's describeLease() text. The class is a Scala function so that RebelUserRow can map it
 * over a user's lease list, and apply casts and delegates to renderLease.
 */
package views.html.groups;

import com.talnolio.ls.dto.RebelUserDto;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;

@PropertiesEnhancer.RewrittenAccessor
public final class LeaseGroupCell extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Each lease yields two spans, each followed by a line break, so the fragments for several
     * leases stack inside one cell.
     */
    public final Html renderLease(RebelUserDto.LeaseInfo lease) {
        UsersPage template = UsersPage.instance;
        Object[] parts = new Object[8];
        parts[0] = template.format().raw("\n                      ");
        parts[1] = template.format().raw("<span data-role=\"group\" title=\"");
        // Values passed through _display_ are escaped as HTML text, while the raw() pieces are
        // emitted exactly as written.
        parts[2] = template._display_(lease.getGroup());
        parts[3] = template.format().raw("\">");
        parts[4] = template._display_(lease.getGroupForCharts());
        parts[5] = template.format().raw("</span> <br />\n                      <span class=\"second-row\">");
        parts[6] = template._display_(template.describeLease(lease));
        parts[7] = template.format().raw("</span> <br />\n                    ");
        return template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts)),
                ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object lease_) {
        // The cast is unchecked, so a non-LeaseInfo element throws ClassCastException.
        return renderLease((RebelUserDto.LeaseInfo) lease_);
    }

    // The enclosing row is not needed to render a lease's group
    public LeaseGroupCell(RebelUserRow row) {}
}
