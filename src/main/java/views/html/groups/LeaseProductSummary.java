/*
 * Renders the product cell for one lease of a user: the product's short name, with the full
 * product name as its hover title. It adds a "standalone" label when UsersPage allows that label
 * and this user is not using the suite. As a Function1 it is mapped over a user's leases, with
 * apply casting each element to LeaseInfo.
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

public final class LeaseProductSummary extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;
    /**
     * The row's user, checked for suite use on every lease so each product line can carry the
     * label.
     */
    private final RebelUserDto user;

    public final Html render(final RebelUserDto.LeaseInfo l)
    {
        // The label test combines a page-wide switch from UsersPage with a per-user flag; both
        // must hold. Otherwise only whitespace is emitted after the line break.
        return UsersPage.instance._display_(
                  Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                        "), UsersPage.instance.format().raw("<span title=\""), UsersPage.instance._display_(l.getProduct().getProductName()), UsersPage.instance.format().raw("\">"), UsersPage.instance._display_(l.getProduct().getShortName()), UsersPage.instance.format().raw("</span><br />\n                        "), UsersPage.instance._display_(UsersPage.instance.showStandaloneLabel() && !user.getUsingRebelSuite()?UsersPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{UsersPage.instance.format().raw("\n                          "), UsersPage.instance.format().raw("<span class=\"second-row\">standalone</span><br />\n                        ")})), ManifestFactory$.MODULE$.classType(Html.class)):BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), UsersPage.instance.format().raw("\n                      ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Function1 entry point; it throws ClassCastException if the element is not a LeaseInfo.
     */
    @Override
    public final Object apply(final Object l)
    {
        return this.render((RebelUserDto.LeaseInfo)l);
    }

    public LeaseProductSummary(final RebelUserRow row, final RebelUserDto user)
    {
        this.user = user;
    }
}
