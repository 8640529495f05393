/*
 * Turns one allowed IP range string into a table row for the IP restriction list. The row holds
 * the escaped range, an Edit link, and a delete button with a confirmation prompt.
 * IpRestrictionListPage maps each list element through one instance, and the row uses that page's
 * shared instance for display and formatting.
 */
package views.html.settings;

import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;

import views.html.common.ConfirmActionButton;

@PropertiesEnhancer.RewrittenAccessor
public final class IpRangeRow extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The same range is passed as both arguments of the edit route. The delete route is turned
     * into its URL string and handed to ConfirmActionButton with the POST method, a class
     * attribute and a remove icon.
     */
    public final play.twirl.api.Html renderRow(String range) {
        return IpRestrictionListPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{IpRestrictionListPage.instance.format().raw("\n               "),IpRestrictionListPage.instance.format().raw("<tr>\n                 <td>"),IpRestrictionListPage.instance._display_(range),IpRestrictionListPage.instance.format().raw("</td>\n                 <td class=\"actions\">\n                   <a href=\""),IpRestrictionListPage.instance._display_(routes.SettingsController.ipRestrictionsEdit(range, range),ManifestFactory$.MODULE$.classType(Html.class)),IpRestrictionListPage.instance.format().raw("\" class=\"btn green bold\">Edit</a>\n                     "),IpRestrictionListPage.instance._display_(ConfirmActionButton.instance.renderHtml(routes.SettingsController.ipRestrictionsDelete(range).toString(),"Are you sure you want to delete this IP range?",httpMethod,IpRestrictionListPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{IpRestrictionListPage.instance.format().raw("class=\"btn big\"")})),ManifestFactory$.MODULE$.classType(Html.class)),IpRestrictionListPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{IpRestrictionListPage.instance.format().raw("<i class=\"icon-remove red\"></i>")})),ManifestFactory$.MODULE$.classType(Html.class)))),IpRestrictionListPage.instance.format().raw("\n                 "),IpRestrictionListPage.instance.format().raw("</td>\n               </tr>\n            ")})),ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    @Override
    public final Object apply(Object range) {
        // Called once per list element; a non-string element throws ClassCastException.
        return renderRow((String)range);
    }

    /**
     * Shared by all rows, so every delete confirmation is sent as POST.
     */
    private static Symbol httpMethod = Symbol$.MODULE$.apply("POST");
}
