/*
 * Scala Function1 that LicensesPage maps over its license list to get one table row per license.
 * Each row is built through LicensesPage.instance's format and _display_, so text values are
 * escaped as HTML. The row ends with a ConfirmActionButton that posts to the license's delete
 * route.
 */
package views.html.licenses;

import com.talnolio.ls.util.DateFormatter;

import controllers.routes;

import models.License;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import views.html.common.ConfirmActionButton;

/**
 * Renders one license as a table row with a delete button.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class LicenseRow extends AbstractFunction1 implements Serializable {

    public final Html renderRow(License license) {
        // Renders through the static instance rather than the constructor argument, so
        // LicensesPage must already be initialized.
        LicensesPage page = LicensesPage.instance;
        // For a license that is not an evaluation, BoxedUnit.UNIT adds nothing after the type
        // name. Unboxing a null license id for the delete route throws NullPointerException.
        return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
            page.format().raw("\n          <tr>\n            <td>"),
            page._display_(license.getLicensee()),
            page.format().raw("</td>\n            <td>"),
            page._display_(license.getLicenseType().getName()),
            page._display_(license.isEvaluation() ? page.format().raw(" (evaluation)") : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
            page.format().raw("</td>\n            <td>"),
            page._display_(license.getSeatPoolType().getDescription()),
            page.format().raw("</td>\n            <td>"),
            page._display_(license.getSeats(), ManifestFactory$.MODULE$.classType(Html.class)),
            page.format().raw("</td>\n            <td>"),
            page._display_(DateFormatter.formatDate(license.getValidFrom())),
            page.format().raw("</td>\n            <td>"),
            page._display_(DateFormatter.formatDate(license.getValidUntil())),
            page.format().raw("</td>\n            <td class=\"actions\">\n              "),
            page._display_(ConfirmActionButton.render(
                routes.Licenses.delete(Predef$.MODULE$.Long2long(license.id)).toString(),
                "Are you sure you want to delete this license?",
                postSymbol,
                page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{ page.format().raw("class=\"btn big\"") })), ManifestFactory$.MODULE$.classType(Html.class)),
                page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{ page.format().raw("<i class=\"icon-remove red\"></i>") })), ManifestFactory$.MODULE$.classType(Html.class)))),
            page.format().raw("\n            </td>\n          </tr>\n        ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Lets the Scala map call renderRow on each element.
     */
    @Override
    public final Object apply(Object license) {
        // The argument must be a License, or the cast throws.
        return renderRow((License) license);
    }

    /**
     * One shared symbol, used as the method passed to every delete button.
     */
    private static Symbol postSymbol = Symbol$.MODULE$.apply("POST");

    /**
     * The page argument is not kept.
     */
    public LicenseRow(LicensesPage page) {
        // The page argument is not needed because rows render through the static
        // LicensesPage.instance.
        super();
    }

    /**
     * Fixed serial version for this Serializable function.
     */
    public static final long serialVersionUID = 0L;
}
