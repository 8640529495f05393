/*
 * Renders the groups box as HTML when called as a zero-argument function. apply() collects raw
 * markup and escaped values into a list in page order, using the format and display helpers of
 * DashboardPage.instance, then joins them into one Html at the end. The group list and the
 * activation e-mail are read on each call, not at construction.
 */
package views.html.dashboard;

import com.talnolio.ls.core.ActivationCheck;

import controllers.routes;

import java.util.ArrayList;
import java.util.List;

import models.AccessGroup;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;

/**
 * The dashboard's box of active groups: name, access URL and a button that opens the send dialog
 * (tokens.js fills SendTokenTemplate's content from the button's data attributes).
 */
@PropertiesEnhancer.RewrittenAccessor
public final class AccessGroupList extends AbstractFunction0<Html> implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The list is held by reference, so changes made to it before apply() appear in the output.
     */
    private final List<AccessGroup> groups;

    @Override
    public final Html apply() {
        DashboardPage page = DashboardPage.instance;
        List<Object> parts = new ArrayList<Object>();
        parts.add(page.format().raw("\n    <div class=\"row\">\n      <div class=\"span12 boxed with-table\">\n        <div class=\"boxed-header\">\n          <a href=\""));
        parts.add(page._display_(routes.RebelUsers.groups(), ManifestFactory$.MODULE$.classType(Html.class)));
        parts.add(page.format().raw("\" class=\"act act-primary pull-right\">Manage Groups</a>\n          <h3>Active Groups</h3>\n        </div>\n        <table class=\"table table-striped\">\n          <tbody>\n"));
        // An empty list gives one placeholder row, and the loop below then adds nothing.
        if (groups.isEmpty()) {
            parts.add(page.format().raw("            <tr><td class=\"well\"><em>No active groups.</em></td></tr>\n"));
        }
        // Each group gives one row: its name and URL as escaped text, with the URL repeated in the
        // button's data attribute.
        for (AccessGroup group : groups) {
            parts.add(page.format().raw("            <tr>\n              <td><strong>"));
            parts.add(page._display_(group.getName()));
            parts.add(page.format().raw("</strong><br/>\n                <span class=\"second-row\">"));
            parts.add(page._display_(group.getAccessUrl()));
            parts.add(page.format().raw("</span></td>\n              <td class=\"actions\">\n                <button class=\"btn sendToken\" data-token-url=\""));
            parts.add(page._display_(group.getAccessUrl()));
            parts.add(page.format().raw("\"\n                  data-admin-email=\""));
            // This is looked up again for every row, so each button carries the e-mail current at
            // render time.
            parts.add(page._display_(ActivationCheck.getActivationDetails().getEmail()));
            parts.add(page.format().raw("\"\n                  rel=\"tooltip\" data-placement=\"bottom\" data-original-title=\"Send to Users\"><i class=\"icon-envelope\"></i>\n                </button>\n              </td>\n            </tr>\n"));
        }
        parts.add(page.format().raw("          </tbody>\n        </table>\n      </div>\n    </div>\n  "));
        // The parts are joined in their order into the single Html that is returned.
        return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts.toArray())), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public AccessGroupList(final List<AccessGroup> groups) {
        this.groups = groups;
    }
}
