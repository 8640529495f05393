/*
 * Wraps a page body for screens shown before login in a full HTML document. The head carries the
 * title, icon, shared head markup and an extra script for IE 6 to 8. The top bar holds only the
 * logo, followed by the shared content section, the body centred in one column, the shared footer
 * and the page scripts. The shared pieces come from CommonHead, ScriptIncludes, ContentSection and
 * Footer through their static instance fields. The title is escaped as text, while the content is
 * already Html and goes in unchanged.
 */
package views.html.shell;

import controllers.routes;

import play.Play;
import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template2;

import scala.Function1;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

@PropertiesEnhancer.RewrittenAccessor
public final class PreLoginPageLayout extends BaseScalaTemplate<Html,Format<Html>> implements Template2 {

    /**
     * The footer is rendered here as well, so its version and activation-details lookups also run
     * on pre-login pages. Play.isProd picks the script list. In production, a single bootstrap
     * script is loaded. In other modes, three separate bootstrap parts are loaded and tinysort
     * moves ahead of them. Both lists start with the same jquery file and end with main-clean, so
     * that ordering should be kept when either list is edited.
     */
    public Html renderPage(String title, Html content) {        
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n"),format().raw("\n"),format().raw("<!DOCTYPE html>\n<html lang=\"en\">\n    <head>\n      <meta charset=\"utf-8\">\n      <title>Examplesoft License Server | "),_display_(title),format().raw("</title>\n      <link rel=\"shortcut icon\" type=\"image/ico\" href=\""),_display_(routes.Assets.at("images/favicon.ico"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n\n      "),_display_(CommonHead.instance.renderHead()),format().raw("\n\n      "),format().raw("<!--[if (gte IE 6)&(lte IE 8)]>\n        "),_display_(ScriptIncludes.instance.renderScripts(Predef$.MODULE$.wrapRefArray(new String[]{"lib/selectivizr"}))),format().raw("\n      "),format().raw("<![endif]-->\n    </head>\n    <body>\n      \n      <div class=\"navbar navbar-inverse navbar-static-top\">\n        <div class=\"navbar-inner\">\n          <div class=\"container\">\n            <a class=\"brand\" href=\""),_display_(routes.Dashboard.index(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"><img src='"),_display_(routes.Assets.at("images/zt_logo@2x.png"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("' height=\"37\" width=\"220\" alt=\"License Server\"></a>\n            <div class=\"header-bottom-row\"></div>\n          </div>\n        </div>\n      </div>\n      \n      <div id=\"content\" class=\"container clear\">\n        "),_display_(ContentSection.instance.renderContent()),format().raw("\n        "),format().raw("<div class=\"row\">\n          <div class=\"offset4 span4\">\n            "),_display_(content),format().raw("\n          "),format().raw("</div>\n        </div>\n      </div>\n      <div id=\"content-footer\"></div>\n\n      "),_display_(Footer.instance.renderFooter()),format().raw("\n      \n      "),_display_(Play.isProd() ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n        "),_display_(ScriptIncludes.instance.renderScripts(Predef$.MODULE$.wrapRefArray(new String[]{"lib/jquery-1.8.2","lib/bootstrap", "lib/tinysort", "lib/jquery.watermark", "main-clean"}))),format().raw("\n      ")})), ManifestFactory$.MODULE$.classType(Html.class)) : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n        "),_display_(ScriptIncludes.instance.renderScripts(Predef$.MODULE$.wrapRefArray(new String[]{"lib/jquery-1.8.2", "lib/tinysort", "lib/bootstrap/bootstrap-collapse", "lib/bootstrap/bootstrap-button", "lib/bootstrap/bootstrap-alert", "lib/jquery.watermark", "main-clean"}))),format().raw("\n      ")})), ManifestFactory$.MODULE$.classType(Html.class))),format().raw("\n    "),format().raw("</body>\n</html>\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Html renderHtml(String title, Html content) {
        return renderPage(title, content);
    }

    
    public Function1<String,Function1<Html,Html>> titleFunction() {
        return new PreLoginPageLayoutFunction();
    }

    public PreLoginPageLayout self() {
        return this;
    }

    /**
     * Deserialising returns the shared instance instead of a fresh copy.
     */
    private Object readResolve() {
        return instance;
    }

    /**
     * Both arguments are cast directly, so a wrong type fails with ClassCastException, while nulls
     * are passed through to renderPage.
     */
    @Override
    public Object render(final Object arg1, final Object arg2) {
        return renderHtml((String)arg1,(Html)arg2);
    }

    /**
     * The constructor is private, so only the static block creates an instance, and construction
     * stores that object in instance.
     */
    private PreLoginPageLayout() {
        super(HtmlFormat$.MODULE$);
        this.instance = this;
    }

    public static PreLoginPageLayout instance;
    
    static {
        // This runs during class initialisation, so instance is set before any other template
        // calls renderPage through it.
        new PreLoginPageLayout();
    }
}
