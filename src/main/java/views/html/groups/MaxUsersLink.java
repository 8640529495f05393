/*
 * Renders, for one active token, a link that shows the token's user count next to the product's
 * short name, with a tooltip naming the full product. TokenUserCount creates one per token and
 * hands it the computed count. The link target and element id both come from the parent's group.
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
import scala.runtime.BoxesRunTime;

@PropertiesEnhancer.RewrittenAccessor
public final class MaxUsersLink extends AbstractFunction1 implements Serializable {
    /**
     * Kept only to reach its group field, which supplies the group id for the URL and for the
     * maxUsers_ element id.
     */
    private final TokenUserCount parent;
    private final AccessToken token;
    public static final long serialVersionUID = 0L;
    
    /**
     * For a count of 3, the tooltip reads 3, then the product name, then users (click for
     * details). The link text reads 3 followed by the short name.
     */
    public final Html render(int count) {
        return GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format().raw("\n                      "), GroupsPage.instance.format().raw("<a href=\""), GroupsPage.instance._display_(GroupsPage.instance.groupUrl(token.getProduct(), parent.group.getId())), GroupsPage.instance.format().raw("\" class=\"uniquesButtton no-wrap\" id=\"maxUsers_"), GroupsPage.instance._display_(parent.group.getId(), ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\" rel=\"tooltip\" data-placement=\"bottom\"\n                        data-original-title=\""), GroupsPage.instance._display_(BoxesRunTime.boxToInteger(count)), GroupsPage.instance.format().raw(" "), GroupsPage.instance._display_(token.getProduct().getProductName()), GroupsPage.instance.format().raw(" "), GroupsPage.instance.format().raw("users (click for details)\">\n                       "), GroupsPage.instance._display_(BoxesRunTime.boxToInteger(count)), GroupsPage.instance.format().raw(" "), GroupsPage.instance._display_(token.getProduct().getShortName()), GroupsPage.instance.format().raw("</a> <br/>\n                    ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object v1) {
        // Unboxes the boxed Integer that TemplateMagic defining passes in.
        return render(BoxesRunTime.unboxToInt(v1));
    }
    
    public MaxUsersLink(TokenUserCount outer, AccessToken token) {
        // throw null raises a NullPointerException, so a missing parent fails at construction
        // rather than later at render time.
        if (outer == null)
            throw null;
        this.parent = outer;
        this.token = token;
    }
}
