/*
 * Renders the offline-lease entry for one lease of a user row, as a Function1 that the row maps
 * over the user's leases. Only leases whose isOfflineForCharts is true produce output: the
 * offline-until value and, on a second row, the product's full name. Any other lease yields only
 * whitespace.
 */
package views.html.groups;

import com.talnolio.ls.dto.RebelUserDto;

import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class OfflineLeaseNotice extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;

    public final Html render(final RebelUserDto.LeaseInfo l)
    {
        // getOfflineUntil is displayed twice, once as the tooltip text and once as visible text,
        // so both show the same value in the same format.
        return UsersPage.instance._display_(
                  Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                        "), UsersPage.instance._display_(l.isOfflineForCharts()?UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                          "), UsersPage.instance.format().raw("<span data-original-title=\""), UsersPage.instance._display_(l.getOfflineUntil()), UsersPage.instance.format().raw("\">"), UsersPage.instance._display_(l.getOfflineUntil()), UsersPage.instance.format().raw("</span>\n                          <span class=\"second-row\">"), UsersPage.instance._display_(l.getProduct().getProductName()), UsersPage.instance.format().raw("</span> <br />\n                        ")})), ManifestFactory$.MODULE$.classType(Html.class)):BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), UsersPage.instance.format().raw("\n                      ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Function1 entry point; it casts each element to LeaseInfo before rendering.
     */
    @Override
    public final Object apply(final Object l)
    {
        return this.render((RebelUserDto.LeaseInfo)l);
    }

    public OfflineLeaseNotice(final RebelUserRow row)
    {
    }
}
