package views.html.groups;

import controllers.routes;

import models.AccessGroup;

import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

/**
 * Lock icon for a group with a subnet restriction; clicking it opens the group's configuration
 * popup (tokens.js). With showMask the mask is written after the icon. Empty without a mask.
 */
public final class SubnetMaskLink extends BaseScalaTemplate<Html, Format<Html>>
{
    public static SubnetMaskLink instance;

    static
    {
        new SubnetMaskLink();
    }

    public static Html render(final AccessGroup group, final String style, final Boolean showMask)
    {
        if (!group.hasSubnetMask()) {
            return instance.format().raw("");
        }
        return instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{instance.format().raw("<i class=\"icon-lock uniquesButtton\" data-url=\""), instance._display_(routes.AccessTokens.ajaxIpRestrictionsPopup(group.getId()), ManifestFactory$.MODULE$.classType(Html.class)), instance.format().raw("\" style=\""), instance._display_(style), instance.format().raw("\" title=\"Restricted to subnet "), instance._display_(group.getSubnetMask()), instance.format().raw("\"></i>"), instance._display_(showMask ? " " + group.getSubnetMask() : "")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    private SubnetMaskLink()
    {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }
}
