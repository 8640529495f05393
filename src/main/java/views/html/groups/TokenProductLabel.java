/*
 * Maps one access token to its product label for the product column of a group row. An active
 * token yields a span whose visible text is the product's short name and whose title is the full
 * product name. An inactive token yields only whitespace. AccessGroupRow applies it to each token
 * of a group through a Scala map.
 */
package views.html.groups;

import models.AccessToken;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

@PropertiesEnhancer.RewrittenAccessor
public final class TokenProductLabel extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    
    public final Html render(AccessToken token) {
        // The inactive branch passes the unit value, so only the surrounding line breaks are
        // emitted for that token.
        return GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format().raw("\n                  "), GroupsPage.instance._display_(token.isActive() ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format().raw("\n                    "), GroupsPage.instance.format().raw("<span class=\"no-wrap\" title=\""), GroupsPage.instance._display_(token.getProduct().getProductName()), GroupsPage.instance.format().raw("\">"), GroupsPage.instance._display_(token.getProduct().getShortName()), GroupsPage.instance.format().raw("</span><br/>\n                  ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\n                ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object v1) {
        // The cast throws ClassCastException if a list element is not an AccessToken.
        return render((AccessToken) v1);
    }

    /**
     * Holds no state; the row is accepted but not kept.
     */
    public TokenProductLabel(AccessGroupRow row) {
    }
}
