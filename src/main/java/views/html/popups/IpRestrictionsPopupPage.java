/*
 * Renders a group's configuration modal as one HTML string through a singleton template. The
 * static initializer constructs it, the private constructor publishes it in instance, and the
 * static render forwards to renderPopup on it. The form's subnet checkbox and field follow
 * group.hasSubnetMask(). After them comes one AccessTokenRow per token of the group, each paired
 * with its position in the list.
 */
package views.html.popups;

import controllers.routes;

import models.AccessGroup;

import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.collection.IterableLike;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.TraversableLike;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;

import views.html.activation.AccessTokenRow;

/**
 * Group configuration popup (loaded by AJAX from the groups page): the subnet restriction and one
 * enable/limit row per token. The form is saved by AJAX to AccessTokens.ajaxUpdateSettings.
 */
public final class IpRestrictionsPopupPage extends BaseScalaTemplate<Html, Format<Html>>
{
    /**
     * Written by the private constructor while the class initializes; the static render reads it.
     */
    public static IpRestrictionsPopupPage instance;

    static
    {
        new IpRestrictionsPopupPage();
    }

    public static Html render(final AccessGroup group)
    {
        return instance.renderPopup(group);
    }

    public Html renderPopup(final AccessGroup group)
    {
        // Without a subnet mask the checkbox is unchecked and the field is empty and disabled; a
        // disabled control is neither validated for required nor submitted. With a mask the box is
        // checked and the field holds the mask and is enabled. The tokens are zipped with their
        // index (0, 1, 2, ...) before mapping, so AccessTokenRow receives (token, index) pairs,
        // and an empty token list renders no rows.
        return _display_(
                  Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<div class=\"modal hide fade\" id=\"ipRestrictionsPopup\" tabindex=\"-1\" role=\"dialog\" aria-hidden=\"true\">\n  <form class=\"flat\" method=\"POST\" action=\""), _display_(routes.AccessTokens.ajaxUpdateSettings(group.getId()), ManifestFactory$.MODULE$.classType(Html.class)), format().raw("\">\n    <div class=\"modal-header\">\n      <button type=\"button\" class=\"close\" data-dismiss=\"modal\" aria-hidden=\"true\">\u00d7</button>\n      <h3>"), _display_(group.getNameForCharts()), format().raw(" configuration</h3>\n    </div>\n    <div class=\"modal-body\">\n      <div class=\"alert alert-error hide\"></div>\n      <input type=\"hidden\" name=\"name\" value=\""), _display_(group.getName()), format().raw("\" />\n      <div class=\"control-group\">\n        <label class=\"checkbox\">\n          <input type=\"checkbox\" class=\"restrict-subnet\" "), format().raw(group.hasSubnetMask() ? "checked=\"checked\" " : ""), format().raw("/> Restrict this group to users within this network subnet:\n        </label>\n        <input type=\"text\" name=\"subnetMask\" required=\"true\" value=\""), _display_(group.hasSubnetMask() ? group.getSubnetMask() : ""), format().raw("\" "), format().raw(group.hasSubnetMask() ? "" : "disabled=\"disabled\" "), format().raw("/>\n        <span class=\"help-inline\"> Ex. 192.168.1.1/18</span>\n        <div class=\"alert alert-error hide\" name=\"subnetMask-error\"></div>\n      </div>\n      "), _display_(((TraversableLike)((IterableLike)JavaConversions$.MODULE$.asScalaBuffer(group.getTokens())).zipWithIndex(Buffer$.MODULE$.canBuildFrom())).map(new AccessTokenRow(group), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)), format().raw("\n    </div>\n    <div class=\"modal-footer\">\n      <button type=\"button\" class=\"btn\" data-dismiss=\"modal\" aria-hidden=\"true\">Close</button>\n      <button type=\"submit\" class=\"btn btn-primary\"><i class=\"icon-save\"></i> Save</button>\n    </div>\n  </form>\n</div>\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Private, so only the static initializer creates an instance.
     */
    private IpRestrictionsPopupPage()
    {
        // HtmlFormat makes _display_ escape strings as HTML and raw() emit markup unchanged.
        super(HtmlFormat$.MODULE$);
        // Publishing the new object here is what gives the static render a target.
        instance = this;
    }
}
