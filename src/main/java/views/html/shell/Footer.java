/*
 * Renders the page footer as one Html value by joining fixed markup with a logo asset URL, the
 * current server time, the version string and a license block. The license block comes from
 * passing the activation details to a LicenseInfo function through TemplateMagic.defining. A
 * single instance is built when the class is initialised and shared through the static instance
 * field. Other templates also reach the escaping and raw output helpers through that field.
 */
package views.html.shell;

import controllers.routes;

import com.talnolio.ls.core.ActivationCheck;
import com.talnolio.ls.core.VersionInfo;

import java.util.Calendar;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template0;
import play.twirl.api.TemplateMagic$;

import scala.Function0;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

@PropertiesEnhancer.RewrittenAccessor
public final class Footer extends BaseScalaTemplate<Html,Format<Html>> implements Template0 {

    /**
     * Each _display_ of a String or other plain value is escaped by the HTML format, while
     * format().raw pieces are written out as they are. The whole sequence is then wrapped into a
     * single Html.
     */
    public Html renderFooter() {        
        // The title attribute reads the clock on every render, so it shows the server time of that
        // request, not of startup. defining evaluates getActivationDetails once and applies
        // LicenseInfo to the result.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<div id=\"footer\">\n  <div class=\"container\">\n    <div class=\"row\">\n      <div class=\"span1\"><img src=\""),_display_(routes.Assets.at("images/zero.png"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" title=\"server time: "),_display_(Calendar.getInstance().getTime(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"/></div>\n      <div class=\"span3\">\n        <h2>About</h2>\n        @ Examplesoft Ltd 2009-2017 <br/>\n        Example Street 1, Example City, 00000 Exampleland\n      </div>\n      <div class=\"span2\">\n        <h2>Support</h2>\n        <a href=\"mailto:support@examplesoft.example\">support @ examplesoft.example</a><br/>\n        <a href=\"http://examplesoft.example/forums/\" target=\"_blank\">Support forums</a><br/>\n        <a href=\"http://manuals.examplesoft.example/license-server/\" target=\"_blank\">Online manual</a>\n      </div>\n      <div class=\"span2\">\n        <h2>Version</h2>\n        "),_display_(VersionInfo.getVersion()),format().raw("\n      "),format().raw("</div>\n      <div class=\"span3\">\n        "),_display_(TemplateMagic$.MODULE$.defining(ActivationCheck.getActivationDetails(),new LicenseInfo()), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n      "),format().raw("</div>\n    </div>\n  </div>\n</div>")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Html renderHtml() {
        return renderFooter();
    }

    
    public Function0<Html> bodyFunction() {
        return new FooterFunction();
    }

    public Footer self() {
        return this;
    }

    /**
     * Deserialising returns the shared instance, so a copied Footer is not kept in use.
     */
    private Object readResolve() {
        return instance;
    }

    @Override
    public Object render() {
        return renderHtml();
    }

    /**
     * The constructor is private, so the static block is the only place an instance is made.
     * Construction itself stores the new object in the static field.
     */
    private Footer() {
        super(HtmlFormat$.MODULE$);
        this.instance = this;
    }

    public static Footer instance;
    
    static {
        // This runs during class initialisation, so instance is set before any caller can read it.
        new Footer();
    }
}
