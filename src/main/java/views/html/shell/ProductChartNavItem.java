/*
 * Renders one product's chart links for the sidebar: a seats-in-use item always, and a time-saved
 * item only when the product supports it. SideNav maps a list of products through one instance of
 * this class. The tab captured at construction is compared against a key built from each product's
 * name.
 */
package views.html.shell;

import controllers.routes;

import models.Product;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

@PropertiesEnhancer.RewrittenAccessor
public final class ProductChartNavItem extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    private final String tab;

    /**
     * The product must be non-null, since its name and URL name are read while building the
     * markup.
     */
    public Html render(Product product) {
        SideNav view = SideNav.instance;
        // Active keys are the product name plus a fixed suffix, compared case-sensitively. For a
        // product named "Alpha", the first item is active for tab "Alpha: Seats in Use" and the
        // second for "Alpha: Time Saved", while the link text uses lowercase wording.
        return view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                view.format().raw("\n      "),
                view.format().raw("<li "),
                view._display_((product.getProductName() + ": " + "Seats in Use").equals(tab) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("><a href=\""),
                view._display_(routes.Charts.usageHistory(product.getUrlName()), ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\">"),
                view._display_(product.getProductName()),
                view.format().raw(": seats in use</a></li>\n      "),
                view._display_(product.supportsTimeSaved() ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        view.format().raw("\n        "),
                        view.format().raw("<li "),
                        view._display_((product.getProductName() + ": " + "Time Saved").equals(tab) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                        view.format().raw("><a href=\""),
                        view._display_(routes.Charts.timeSaved(product.getUrlName()), ManifestFactory$.MODULE$.classType(Html.class)),
                        view.format().raw("\">"),
                        view._display_(product.getProductName()),
                        view.format().raw(": time saved</a></li>\n      ")
                })), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\n    ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object v1) {
        // The cast means any element that is not a Product fails with ClassCastException when the
        // mapping reaches it.
        return render((Product) v1);
    }

    public ProductChartNavItem(String tab) {
        super();
        this.tab = tab;
    }
}
