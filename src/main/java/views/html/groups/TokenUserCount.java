/*
 * Computes and renders the active-user count for each token of one group. For an active token it
 * picks a count query by license kind and passes the result to MaxUsersLink, which draws the link.
 * An inactive token produces no link. The group is kept so that both the license check and
 * MaxUsersLink can reach it.
 */
package views.html.groups;

import models.AccessGroup;
import models.AccessToken;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;
import play.twirl.api.TemplateMagic$;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

@PropertiesEnhancer.RewrittenAccessor
public final class TokenUserCount extends AbstractFunction1 implements Serializable {
    /**
     * Public so that MaxUsersLink can read it through its parent reference.
     */
    public final AccessGroup group;
    public static final long serialVersionUID = 0L;
    
    public final Html render(AccessToken token) {
        // Managed-license groups are counted by token id; other groups pass the whole token to the
        // floating-user query. defining then feeds the boxed count to a new MaxUsersLink. Each
        // active token runs one count query per render.
        return GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format().raw("\n                  "), GroupsPage.instance._display_(token.isActive() ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format().raw("\n                    "), GroupsPage.instance._display_(TemplateMagic$.MODULE$.defining(group.isUsingManagedLicense() ? BoxesRunTime.boxToInteger(AccessToken.findActiveManagedUsersCount(token.getId())) : BoxesRunTime.boxToInteger(AccessToken.findActiveFloatingUsersCount(token)), new MaxUsersLink(this, token)), ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\n                  ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\n                ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object v1) {
        return render((AccessToken) v1);
    }
    
    /**
     * Only the group is kept; the row reference is dropped.
     */
    public TokenUserCount(AccessGroupRow row, AccessGroup group) {
        this.group = group;
    }
}
