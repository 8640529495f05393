package views.html.shell;

import com.talnolio.ls.util.ExcludedNames;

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
import scala.collection.Seq;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

/**
 * Layout of every logged-in page: head, Navbar, flash messages, the side navigation (for the
 * settings and analytics tabs), the content, Footer, the base scripts and then the page's own
 * scripts. The title is the nav tab key (SettingKeys.*_TAB); it marks the active Navbar and
 * SideNav items and ends the window title. Given only a title and the content, it lays out the
 * pages shown before login (login and activation): a header with the logo alone, the content in
 * one centred column, Footer and the base scripts.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class PageLayout extends BaseScalaTemplate<Html,Format<Html>> implements Template2 {

    /**
     * Base scripts as in the pre-login layout, plus the tooltip and modal plugins in development
     * (the production bootstrap bundle holds them). The page scripts come last, after main-clean.
     * The content is inserted as-is.
     */
    private Html renderPage(String title, Seq<String> scripts, Html content) {
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<!DOCTYPE html>\n<html lang=\"en\">\n    <head>\n      <meta charset=\"utf-8\">\n      <title>Examplesoft License Server | "),_display_(title),format().raw("</title>\n      <link rel=\"shortcut icon\" type=\"image/ico\" href=\""),_display_(routes.Assets.at("images/favicon.ico"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n\n      "),_display_(CommonHead.instance.renderHead()),format().raw("\n\n      "),format().raw("<!--[if (gte IE 6)&(lte IE 8)]>\n        "),_display_(ScriptIncludes.instance.renderScripts(Predef$.MODULE$.wrapRefArray(new String[]{"lib/selectivizr"}))),format().raw("\n      "),format().raw("<![endif]-->\n    </head>\n    <body>\n      "),_display_(Navbar.instance.renderNavbar(title)),format().raw("\n      <div id=\"content\" class=\"container clear\">\n        "),_display_(ContentSection.instance.renderContent()),format().raw("\n        "),_display_(ExcludedNames.isExcluded(title) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<div class=\"row\">\n          <div class=\"span2\">\n            "),_display_(SideNav.instance.renderSideNav(title)),format().raw("\n          </div>\n          <div class=\"span10\">\n            "),_display_(content),format().raw("\n          </div>\n        </div>")})), ManifestFactory$.MODULE$.classType(Html.class)) : content, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n      </div>\n      <div id=\"content-footer\"></div>\n\n      "),_display_(Footer.instance.renderFooter()),format().raw("\n\n      "),_display_(ScriptIncludes.instance.renderScripts(Play.isProd() ? Predef$.MODULE$.wrapRefArray(new String[]{"lib/jquery-1.8.2", "lib/bootstrap", "lib/tinysort", "lib/jquery.watermark", "main-clean"}) : Predef$.MODULE$.wrapRefArray(new String[]{"lib/jquery-1.8.2", "lib/tinysort", "lib/bootstrap/bootstrap-collapse", "lib/bootstrap/bootstrap-button", "lib/bootstrap/bootstrap-alert", "lib/bootstrap/bootstrap-tooltip", "lib/bootstrap/bootstrap-modal", "lib/jquery.watermark", "main-clean"}))),format().raw("\n      "),_display_(ScriptIncludes.instance.renderScripts(scripts)),format().raw("\n    </body>\n</html>\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public static Html render(String title, Seq<String> scripts, Html content) {
        return instance.renderPage(title, scripts, content);
    }

    public static Html renderHtml(String title, Seq<String> scripts, Html content) {
        return instance.renderPage(title, scripts, content);
    }

    public static Html renderLayout(String title, Seq<String> scripts, Html content) {
        return instance.renderPage(title, scripts, content);
    }

    public static Html apply(String title, Seq<String> scripts, Html content) {
        return instance.renderPage(title, scripts, content);
    }

    /**
     * The title goes through _display_ as a String, so HtmlFormat escapes it. The content is
     * already Html and is inserted as-is, so the caller must escape anything untrusted in it. The
     * selectivizr script sits inside an IE conditional comment, so only IE 6 to 8 load it. In
     * production the full bootstrap bundle is included. Otherwise only the collapse, button and
     * alert plugins are loaded separately. In both lists jQuery comes first because the later
     * scripts depend on it.
     */
    public Html renderPage(String title, Html content) {        
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n"),format().raw("\n"),format().raw("<!DOCTYPE html>\n<html lang=\"en\">\n    <head>\n      <meta charset=\"utf-8\">\n      <title>Examplesoft License Server | "),_display_(title),format().raw("</title>\n      <link rel=\"shortcut icon\" type=\"image/ico\" href=\""),_display_(routes.Assets.at("images/favicon.ico"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n\n      "),_display_(CommonHead.instance.renderHead()),format().raw("\n\n      "),format().raw("<!--[if (gte IE 6)&(lte IE 8)]>\n        "),_display_(ScriptIncludes.instance.renderScripts(Predef$.MODULE$.wrapRefArray(new String[]{"lib/selectivizr"}))),format().raw("\n      "),format().raw("<![endif]-->\n    </head>\n    <body>\n      \n      <div class=\"navbar navbar-inverse navbar-static-top\">\n        <div class=\"navbar-inner\">\n          <div class=\"container\">\n            <a class=\"brand\" href=\""),_display_(routes.Dashboard.index(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"><img src='"),_display_(routes.Assets.at("images/zt_logo@2x.png"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("' height=\"37\" width=\"220\" alt=\"License Server\"></a>\n            <div class=\"header-bottom-row\"></div>\n          </div>\n        </div>\n      </div>\n      \n      <div id=\"content\" class=\"container clear\">\n        "),_display_(ContentSection.instance.renderContent()),format().raw("\n        "),format().raw("<div class=\"row\">\n          <div class=\"offset4 span4\">\n            "),_display_(content),format().raw("\n          "),format().raw("</div>\n        </div>\n      </div>\n      <div id=\"content-footer\"></div>\n\n      "),_display_(Footer.instance.renderFooter()),format().raw("\n      \n      "),_display_(Play.isProd() ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n        "),_display_(ScriptIncludes.instance.renderScripts(Predef$.MODULE$.wrapRefArray(new String[]{"lib/jquery-1.8.2","lib/bootstrap", "lib/tinysort", "lib/jquery.watermark", "main-clean"}))),format().raw("\n      ")})), ManifestFactory$.MODULE$.classType(Html.class)) : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n        "),_display_(ScriptIncludes.instance.renderScripts(Predef$.MODULE$.wrapRefArray(new String[]{"lib/jquery-1.8.2", "lib/tinysort", "lib/bootstrap/bootstrap-collapse", "lib/bootstrap/bootstrap-button", "lib/bootstrap/bootstrap-alert", "lib/jquery.watermark", "main-clean"}))),format().raw("\n      ")})), ManifestFactory$.MODULE$.classType(Html.class))),format().raw("\n    "),format().raw("</body>\n</html>\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    /**
     * Delegates to renderPage. The generic render entry point goes through here.
     */
    public Html renderHtml(String title, Html content) {
        return renderPage(title, content);
    }

    
    /**
     * Curried form of the template: apply the title first, then the content.
     */
    public Function1<String,Function1<Html,Html>> titleFunction() {
        return new PageLayoutFunction();
    }

    public PageLayout self() {
        return this;
    }

    private Object readResolve() {
        return instance;
    }

    /**
     * Untyped entry point. The arguments must be a String and an Html, or the casts throw
     * ClassCastException.
     */
    @Override
    public Object render(final Object arg1, final Object arg2) {
        return renderHtml((String)arg1,(Html)arg2);
    }

    private PageLayout() {
        super(HtmlFormat$.MODULE$);
    }

    public static PageLayout instance;

    static {
        instance = new PageLayout();
    }
}
