/*
 * Renders the add/edit form for one admin console IP range inside PageLayout, titled IP
 * Restrictions under the settings section. The form posts to the ipRestrictionsUpdate route, with
 * the current value in a required text field and the previous value in a hidden field. A Cancel
 * link goes to the ipRestrictionsIndex route. One shared instance is created when the class loads;
 * render, renderPage and the function from f all end in renderHtml.
 */
package views.html.settings;

import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template2;

import scala.Function2;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.shell.PageLayout;

/**
    Template that renders the page used for adding/editing IP restrictions for the admin console. <br />
    @param subnetMask Current subnet mask value.                                                 <br />
    @param oldSubnetMask Old subnet mask value.                                                  <br />
    @return Page for adding/editing IP restrictions for the admin console as HTML               <br />
 */
@PropertiesEnhancer.RewrittenAccessor
public final class IpRestrictionEditPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template2 {

    public play.twirl.api.Html renderHtml(String subnetMask,String oldSubnetMask) {
        // Both values go through _display_ and are HTML-escaped inside their value attributes. The
        // hidden oldSubnetMask is sent back with the submission, so the update request carries
        // both the previous and the new value. The error alert starts hidden and empty, and the
        // example range is fixed help text.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n"),format().raw("\n"),_display_(PageLayout.instance.renderHtml("IP Restrictions",Predef$.MODULE$.wrapRefArray(new String[]{"settings"}),_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),format().raw("<div class=\"row\">\n    <div class=\"boxed span5\">\n      <div class=\"boxed-header\">\n        <h3>Add/edit allowed IP ranges</h3>\n      </div>\n      \n      <form method=\"POST\" class=\"form-inline\" action=\""),_display_(routes.SettingsController.ipRestrictionsUpdate(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n        <div class=\"control-group\">\n          \n          Allow admin console access to IPs within this range:\n          <br/>\n          \n          <input type=\"hidden\" name=\"oldSubnetMask\" value=\""),_display_(oldSubnetMask),format().raw("\" />\n          <input type=\"text\" name=\"subnetMask\" class=\"input-medium\"\n            required=\"true\" value=\""),_display_(subnetMask),format().raw("\">\n          \n          <span class=\"help-inline\"> Ex. 192.168.1.1/18</span>\n          \n          <div class=\"alert alert-error hide\"  style=\"margin-top:10px\"></div>\n          \n        </div>\n        \n        <button type=\"submit\" class=\"btn btn-primary\">Save</button>\n        <a href=\""),_display_(routes.SettingsController.ipRestrictionsIndex(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" class=\"btn\">Cancel</a>\n        \n      </form>\n    </div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class))))})),ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Function2<String,String,play.twirl.api.Html> f() {
        return new IpRestrictionEditPageFunction();
    }
    
    public IpRestrictionEditPage self() {
        return this;
    }
    
    private Object readResolve() {
        // Deserialization yields the shared instance instead of a second page.
        return instance;
    }

    @Override
    public Object render(Object arg0,Object arg1) {
        // Unchecked casts; non-string arguments throw ClassCastException.
        return renderPage((String)arg0,(String)arg1);
    }

    /**
     * Set by the private constructor when the static block creates the page.
     */
    public static IpRestrictionEditPage instance;

    static {
        new IpRestrictionEditPage();
    }

    public play.twirl.api.Html renderPage(String subnetMask,String oldSubnetMask) {
        return renderHtml(subnetMask,oldSubnetMask);
    }

    private IpRestrictionEditPage() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    
}
