/*
 * Renders one row of the access-group table as Html from a tuple whose first element is the group.
 * render fills a fixed array of markup pieces and values in order, then joins them through the
 * shared GroupsPage instance. The group's token list is walked twice: TokenProductLabel builds the
 * product column and TokenUserCount builds the user counts. RegenerateModal supplies the body of
 * the regenerate form. apply lets the class serve as a Scala one-argument function over such
 * tuples.
 */
package views.html.groups;

import controllers.routes;

import models.AccessGroup;

import play.core.enhancers.PropertiesEnhancer;
import play.mvc.Http;
import play.twirl.api.Html;

import scala.MatchError;
import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import com.talnolio.ls.core.ActivationCheck;
import com.talnolio.ls.util.DateFormatter;
import views.html.common.ConfirmActionButton;
import views.html.common.TimeAgo;
import views.html.helper.form$;

@PropertiesEnhancer.RewrittenAccessor
public final class AccessGroupRow extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Shared by every row; it is passed to ConfirmActionButton as the method argument next to the
     * delete route.
     */
    private static Symbol postMethod = Symbol$.MODULE$.apply("POST");
    
    /**
     * Only the first tuple element is read; the second element is never used.
     */
    public final Html render(Tuple2<AccessGroup, Object> input) {
        if (input != null) {
            AccessGroup group = input._1();
            // All formatting goes through this one shared instance: literal markup enters through
            // format().raw and values enter through _display_.
            GroupsPage page = GroupsPage.instance;
            // Slots 0 to 55 are each filled exactly once and are emitted in index order. Adding a
            // fragment means growing the array and shifting every later index, and a slot left
            // unfilled would stay null.
            Object[] parts = new Object[56];
            parts[0] = page.format().raw("\n            ");
            parts[1] = page.format().raw("<tr data-groupname=\"");
            parts[2] = page._display_(group.getName());
            // The plain name goes in the title attribute, while parts[8] shows getNameForCharts as
            // the visible text.
            parts[3] = page.format().raw("\">\n              <td class=\"name-url\">\n                <div class=\"inline-editable\">\n                  <span class=\"readonly\">\n                    <strong><span data-role=\"name\" title=\"");
            parts[4] = page._display_(group.getName());
            parts[5] = page.format().raw("\" id=\"group-name-");
            parts[6] = page._display_(group.getId(), ManifestFactory$.MODULE$.classType(Html.class));
            parts[7] = page.format().raw("\">\n                      ");
            parts[8] = page._display_(group.getNameForCharts());
            parts[9] = page.format().raw("\n                    ");
            parts[10] = page.format().raw("</span></strong>\n                    <a href=\"#edit\" class=\"edit\"><i class=\"icon-pencil\"></i></a>\n                    <br />\n                    <span class=\"second-row group-url\" id=\"group-url-");
            parts[11] = page._display_(group.getId(), ManifestFactory$.MODULE$.classType(Html.class));
            parts[12] = page.format().raw("\">");
            parts[13] = page._display_(group.getAccessUrl());
            parts[14] = page.format().raw("</span>\n                    ");
            parts[15] = page._display_(SubnetMaskLink.render(group, "cursor: pointer ; margin-left: 5px ;", Predef$.MODULE$.boolean2Boolean(false)));
            parts[16] = page.format().raw("\n                  ");
            parts[17] = page.format().raw("</span>\n                  <form class=\"form-inline\" action=\"");
            // Long2long unboxes the id, so a group with a null id throws NullPointerException
            // here. The inline edit form submits the new name to this route.
            parts[18] = page._display_(routes.AccessTokens.ajaxUpdateName(Predef$.MODULE$.Long2long(group.getId())), ManifestFactory$.MODULE$.classType(Html.class));
            parts[19] = page.format().raw("\">\n                    <div class=\"alert alert-error hide\"></div>\n                    <input type=\"text\" name=\"name\" value=\"");
            parts[20] = page._display_(group.getName());
            parts[21] = page.format().raw("\" required=\"true\" />\n                    <button type=\"submit\" class=\"btn btn-primary save\"><i class=\"icon-save\"></i> Save</button>\n                    <button type=\"button\" class=\"btn cancel\"><i class=\"icon-undo\"></i> Cancel</button>\n                  </form>\n                </div>\n              </td>\n\n              <td class=\"product\" data-groupid=\"");
            parts[22] = page._display_(group.id, ManifestFactory$.MODULE$.classType(Html.class));
            parts[23] = page.format().raw("\" style=\"font-weight: bold\">\n                ");
            // This yields one label per token, in list order. TokenProductLabel emits a label only
            // for active tokens, so a group with no active tokens gets no labels in this cell.
            parts[24] = page._display_(JavaConversions$.MODULE$.asScalaBuffer((java.util.List) group.getTokens()).map(new TokenProductLabel(this), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class));
            parts[25] = page.format().raw("\n              ");
            parts[26] = page.format().raw("</td>\n\n              <td class=\"license-type\">\n                <strong>");
            parts[27] = page._display_(group.getLicenseTypeText());
            parts[28] = page.format().raw("</strong>\n              </td>\n\n              <td class=\"creation-date\">\n                <strong class=\"no-wrap\">");
            parts[29] = page._display_(DateFormatter.formatDate(group.getCreatedAt()));
            parts[30] = page.format().raw("</strong>\n                <br/>\n                <span class=\"second-row\">");
            parts[31] = page._display_(TimeAgo.render(group.getCreatedAt()));
            parts[32] = page.format().raw("</span>\n              </td>\n\n              <td class=\"user-count\">\n                ");
            // This walks the same token list as the product column, and both skip inactive tokens,
            // so the two columns line up token by token. TokenUserCount is also given the group
            // because the license kind decides how users are counted.
            parts[33] = page._display_(JavaConversions$.MODULE$.asScalaBuffer((java.util.List) group.getTokens()).map(new TokenUserCount(this, group), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class));
            parts[34] = page.format().raw("\n                ");
            parts[35] = page.format().raw("<!-- open the ip restrictions popup dialog -->\n                <span id=\"subnetMask_");
            parts[36] = page._display_(group.id, ManifestFactory$.MODULE$.classType(Html.class));
            parts[37] = page.format().raw("\">");
            // With a subnet mask the mask text is shown; otherwise the literal Any IP is shown.
            // The span id subnetMask_ plus the group id ties this span to the group.
            parts[38] = page._display_(group.hasSubnetMask() ? page._display_(page._display_(group.getSubnetMask())) : page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{page.format().raw("Any IP")})), ManifestFactory$.MODULE$.classType(Html.class)));
            // The class attribute is left open so parts[40] can append openRightAway. For example,
            // with flash sendTokenId "17" and a group id of 17, the button class becomes btn
            // sendToken openRightAway. The match compares the id's string form, so a flash value
            // of "017" would not match.
            parts[39] = page.format().raw("</span>\n              </td>\n\n              <td class=\"actions\">\n                <button class=\"btn sendToken ");
            // the flash names the group whose send dialog should open on page load
            parts[40] = page._display_(JavaConversions$.MODULE$.mapAsScalaMap(Http.Context.Implicit.flash()).contains("sendTokenId") && group.getId().toString().equals(Http.Context.Implicit.flash().get("sendTokenId")) ? page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{page.format().raw("openRightAway")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class));
            parts[41] = page.format().raw("\"\n                  data-token-url=\"");
            parts[42] = page._display_(group.getAccessUrl());
            parts[43] = page.format().raw("\"\n                  data-admin-email=\"");
            // The admin email is looked up on every row render and written as a data attribute on
            // the send button.
            parts[44] = page._display_(ActivationCheck.getActivationDetails().getEmail());
            parts[45] = page.format().raw("\"\n                  rel=\"tooltip\" data-placement=\"bottom\"\n                  data-original-title=\"Send to Users\"><i class=\"icon-envelope\"></i>\n                </button>\n\n                <button data-simple-id=\"configure-ip-filter-");
            parts[46] = page._display_(group.id, ManifestFactory$.MODULE$.classType(Html.class));
            parts[47] = page.format().raw("\" class=\"btn uniquesButtton\" rel=\"tooltip\" data-placement=\"bottom\"\n                  data-original-title=\"Edit group configuration\"\n                  data-url=\"");
            // The wrench button carries the IP-restrictions popup route in data-url rather than in
            // an href.
            parts[48] = page._display_(routes.AccessTokens.ajaxIpRestrictionsPopup(Predef$.MODULE$.Long2long(group.id)), ManifestFactory$.MODULE$.classType(Html.class));
            parts[49] = page.format().raw("\"\n                >\n                  <i class=\"icon-wrench\"></i>\n               \t</button>\n\n                <button class=\"btn big deactivation\" rel=\"tooltip\" data-placement=\"bottom\"\n                  data-original-title=\"Regenerate Secret Token\">\n                  <i class=\"icon-refresh green\"></i>\n                </button>\n\n                <div class=\"hide fade\" tabindex=\"-1\" role=\"dialog\"\n                  aria-hidden=\"true\" style=\"display: none\">\n                  ");
            // The regenerate form gets an empty attribute array and RegenerateModal as its body.
            // It sits inside a div that the markup keeps at display: none.
            parts[50] = page._display_(form$.MODULE$.apply(routes.AccessTokens.regenerate(Predef$.MODULE$.Long2long(group.id)), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), new RegenerateModal(this)));
            parts[51] = page.format().raw("\n                ");
            parts[52] = page.format().raw("</div>\n\n                ");
            // The delete route is turned into a URL string. The two Html arguments are the
            // button's attribute text and its icon content.
            parts[53] = page._display_(ConfirmActionButton.render(routes.AccessTokens.delete(Predef$.MODULE$.Long2long(group.id)).toString(), "Are you sure you want to delete this Group?", postMethod, page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{page.format().raw("\n                    "), page.format().raw("class=\"btn big\" rel=\"tooltip\"\n                    data-original-title=\"Delete group\"\n                    data-placement=\"bottom\" ")})), ManifestFactory$.MODULE$.classType(Html.class)), page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{page.format().raw("<i class=\"icon-remove red\"></i>")})), ManifestFactory$.MODULE$.classType(Html.class))));
            parts[54] = page.format().raw("\n            ");
            parts[55] = page.format().raw("</td>\n            </tr>\n          ");
            // Wrapping the filled array in a Seq lets _display_ join every fragment into a single
            // Html value.
            return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts)), ManifestFactory$.MODULE$.classType(Html.class));
        }
        // Reached only for a null tuple, so null input throws scala.MatchError instead of
        // rendering.
        throw new MatchError(input);
    }
    
    @Override
    public final Object apply(Object v1) {
        // This is the Function1 entry point. Any argument that is not a Tuple2 fails the cast with
        // ClassCastException.
        return render((Tuple2) v1);
    }
}
