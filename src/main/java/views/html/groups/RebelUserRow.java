/*
 * Renders one table row for a user in the users list, as a Scala function that a collection map
 * applies to each RebelUserDto. The opening tag carries data attributes for id, display name,
 * first lease group and product, time saved and last timestamp. These are followed by cells for
 * user, group, product, time saved and last activity. The group, product and offline cells map the
 * per-lease functions LeaseGroupCell, LeaseProductSummary and OfflineLeaseNotice over the DTO's
 * lease list, each given this row. The view passed to the constructor decides whether the offline
 * and actions cells appear, and the shared UsersPage template supplies display helpers, showAll()
 * and since().
 */
package views.html.groups;

import com.talnolio.ls.dto.RebelUserDto;

import controllers.RebelUsers;

import models.Permission;
import models.SeatPoolType;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Appendable;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import views.html.common.PermissionGate;

@PropertiesEnhancer.RewrittenAccessor
public final class RebelUserRow extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Its showOffline and showActions flags decide whether the last two cells are emitted, so rows
     * built with different views can have different cell counts.
     */
    public final RebelUsers.UserView view;

    /**
     * This function outputs single table row in RebelUsers list.
     *
     * Depending on the view, it also outputs an "Offline until" cell and an "Actions" cell
     * with a button to block or unblock the user.
     */
    public final Html renderRow(RebelUserDto dto) {
        UsersPage template = UsersPage.instance;
        // Slots are filled strictly in output order, so inserting markup means growing the array
        // and shifting every later index.
        Object[] parts = new Object[46];
        parts[0] = template.format().raw("\n                  ");
        parts[1] = template.format().raw("<tr class=\"sort\"\n                    data-id=\"");
        parts[2] = template._display_(BoxesRunTime.boxToLong(dto.getId()));
        parts[3] = template.format().raw("\"\n                    data-name=\"");
        // Users without an e-mail are identified by their name
        Appendable displayName;
        // If a user has neither an e-mail nor a name, data-name ends up empty because a null value
        // displays as nothing.
        if (dto.getEmail() == null) {
            displayName = template._display_(template._display_(dto.getName()));
        } else {
            displayName = template._display_(template._display_(dto.getEmail()));
        }
        parts[4] = template._display_(displayName);
        parts[5] = template.format().raw("\"\n                    data-group=\"");
        // Only the first lease's group and product go into the row attributes, even when several
        // leases are listed in the cells below.
        parts[6] = template._display_(dto.getFirstLease().getGroup());
        parts[7] = template.format().raw("\"\n                    data-product=\"");
        parts[8] = template._display_(dto.getFirstLease().getProduct(), ManifestFactory$.MODULE$.classType(Html.class));
        parts[9] = template.format().raw("\"\n                    data-time-saved=\"");
        parts[10] = template._display_(BoxesRunTime.boxToLong(dto.getTimeSaved()));
        parts[11] = template.format().raw("\"\n                    data-time=\"");
        parts[12] = template._display_(BoxesRunTime.boxToLong(dto.getLastTimestamp()));
        parts[13] = template.format()
                .raw("\"\n                  >\n                    <td title=\"User\">\n                      <span data-role=\"email\" title=\"");
        // The full e-mail is the tooltip and getMailForCharts() supplies the visible text; a null
        // e-mail leaves the tooltip empty.
        parts[14] = template._display_(dto.getEmail());
        parts[15] = template.format().raw("\">");
        parts[16] = template._display_(dto.getMailForCharts());
        parts[17] = template.format().raw("</span>\n                      ");
        // The name line is added only when a name exists, so a row without a name shows only the
        // e-mail span here.
        parts[18] = template._display_(dto.getName() == null
                ? BoxedUnit.UNIT
                : template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        template.format().raw("\n                        "),
                        template.format().raw("<br />\n                        <span class=\"second-row\">"),
                        template._display_(dto.getName()),
                        template.format().raw("</span>\n                      ")})), ManifestFactory$.MODULE$.classType(Html.class)),
                ManifestFactory$.MODULE$.classType(Html.class));
        parts[19] = template.format().raw("\n                      ");
        // Blocked users get an extra (blocked) line under their e-mail, while unblocked users get
        // nothing.
        parts[20] = template._display_(dto.getIsBlocked()
                ? template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        template.format().raw("\n                        "),
                        template.format().raw("<br />\n                        <span>(blocked)</span>\n                      ")})),
                        ManifestFactory$.MODULE$.classType(Html.class))
                : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class));
        parts[21] = template.format().raw("\n                    ");
        parts[22] = template.format().raw("</td>\n                    <td title=\"Group\">\n                    ");
        // The raw lease list is wrapped as a Scala buffer and mapped in list order, one fragment
        // per lease; an empty list leaves the cell empty.
        parts[23] = template._display_(JavaConversions$.MODULE$.asScalaBuffer((java.util.List) dto.leases)
                .map(new LeaseGroupCell(this), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class));
        parts[24] = template.format().raw("\n                    ");
        parts[25] = template.format().raw("</td>\n                    <td title=\"Product\">\n                      ");
        // Unlike the other per-lease cells, LeaseProductSummary also receives the whole DTO.
        parts[26] = template._display_(JavaConversions$.MODULE$.asScalaBuffer((java.util.List) dto.leases)
                .map(new LeaseProductSummary(this, dto), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class));
        parts[27] = template.format().raw("\n                      ");
        Object rebelSuiteNote;
        // The SeatPoolType.RebelSuite description appears once per row, after all lease summaries,
        // and only when showAll() is on and the user uses it.
        if (template.showAll() && dto.getUsingRebelSuite()) {
            rebelSuiteNote = template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                    template.format().raw("\n                        "),
                    template.format().raw("<span class=\"second-row no-wrap\">"),
                    template._display_(SeatPoolType.RebelSuite.getDescription()),
                    template.format().raw("</span>\n                      ")})), ManifestFactory$.MODULE$.classType(Html.class));
        } else {
            rebelSuiteNote = BoxedUnit.UNIT;
        }
        parts[28] = template._display_(rebelSuiteNote, ManifestFactory$.MODULE$.classType(Html.class));
        parts[29] = template.format().raw("\n                    ");
        parts[30] = template.format().raw("</td>\n                    <td title=\"Total time saved since ");
        // The tooltip takes its start point from template.since(), the cell shows the preformatted
        // total, and the raw number sits in data-time-saved.
        parts[31] = template._display_(template.since());
        parts[32] = template.format().raw(".\" class=\"text-right\">\n                      ");
        parts[33] = template._display_(dto.getFormattedTimeSaved());
        parts[34] = template.format().raw("\n                    ");
        parts[35] = template.format().raw("</td>\n                    <td title=\"Last Active\">\n                      ");
        // Last activity and IP share one cell, with the IP on a second row.
        parts[36] = template._display_(dto.getLastActive());
        parts[37] = template.format().raw("\n                    ");
        parts[38] = template.format().raw("<br/>\n                      <span class=\"second-row\">");
        parts[39] = template._display_(dto.getIp());
        parts[40] = template.format().raw("</span>\n                    </td>\n                    ");
        // The offline cell maps OfflineLeaseNotice over the same lease list, so it holds one
        // fragment per lease, in list order.
        parts[41] = template._display_(view.showOffline
                ? template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        template.format().raw("\n                      "),
                        template.format().raw("<td title=\"Offline until\">\n                      "),
                        template._display_(JavaConversions$.MODULE$.asScalaBuffer((java.util.List) dto.leases)
                                .map(new OfflineLeaseNotice(this), Buffer$.MODULE$.canBuildFrom()),
                                ManifestFactory$.MODULE$.classType(Html.class)),
                        template.format().raw("\n                      "),
                        template.format().raw("</td>\n                    ")})), ManifestFactory$.MODULE$.classType(Html.class))
                : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class));
        parts[42] = template.format().raw("\n                    ");
        // The cell is emitted whenever showActions is true, but what appears inside is decided by
        // PermissionGate.render for MANAGE_USERS_V2 around the BlockUserButton for this DTO.
        parts[43] = template._display_(view.showActions
                ? template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        template.format().raw("\n                      "),
                        template.format().raw("<td class=\"actions\" title=\"Actions\">\n                      "),
                        template._display_(PermissionGate.render(new Permission[]{Permission.MANAGE_USERS_V2},
                                new BlockUserButton(this, dto))),
                        template.format().raw("\n                      "),
                        template.format().raw("</td>\n                    ")})), ManifestFactory$.MODULE$.classType(Html.class))
                : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class));
        parts[44] = template.format().raw("\n                  ");
        parts[45] = template.format().raw("</tr>\n                ");
        return template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts)),
                ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object dto_) {
        // The cast is unchecked, so a non-RebelUserDto element throws ClassCastException.
        return renderRow((RebelUserDto) dto_);
    }

    public RebelUserRow(RebelUsers.UserView view) {
        this.view = view;
    }
}
