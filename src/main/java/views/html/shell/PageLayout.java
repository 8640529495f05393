package views.html.shell;

import com.talnolio.ls.util.ExcludedNames;

import controllers.routes;

import play.Play;
import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.collection.Seq;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

/**
 * Layout of every logged-in page: head, Navbar, flash messages, the side navigation (for the
 * settings and analytics tabs), the content, Footer, the base scripts and then the page's own
 * scripts. The title is the nav tab key (SettingKeys.*_TAB); it marks the active Navbar and
 * SideNav items and ends the window title.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class PageLayout extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * Base scripts as in PreLoginPageLayout, plus the tooltip and modal plugins in development (the
     * production bootstrap bundle holds them). The page scripts come last, after main-clean. The
     * content is inserted as-is.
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

    private PageLayout() {
        super(HtmlFormat$.MODULE$);
    }

    public static PageLayout instance;

    static {
        instance = new PageLayout();
    }
}
