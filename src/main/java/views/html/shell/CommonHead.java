package views.html.shell;

import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

/**
 * Shared <head> contents of both layouts: meta tags, the stylesheets and the LS namespace, which
 * exists before any inline page script (LS.routes.x = ...) runs.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class CommonHead extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * Bootstrap first, Font Awesome after it (its icon-* rules replace Bootstrap's sprites), the
     * datepicker styles, then the application's own stylesheet.
     */
    private Html renderHeadHtml() {
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n      <meta name=\"robots\" content=\"noindex, nofollow\">\n      <link rel=\"stylesheet\" href=\""),_display_(routes.Assets.at("stylesheets/bootstrap.css"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n      <link rel=\"stylesheet\" href=\""),_display_(routes.Assets.at("stylesheets/font-awesome.css"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n      <link rel=\"stylesheet\" href=\""),_display_(routes.Assets.at("stylesheets/datepicker.css"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n      <link rel=\"stylesheet\" href=\""),_display_(routes.Assets.at("stylesheets/main.css"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n      <script type=\"text/javascript\">var LS = window.LS || {}; LS.routes = LS.routes || {};</script>")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public static Html renderHead() {
        return instance.renderHeadHtml();
    }

    private CommonHead() {
        super(HtmlFormat$.MODULE$);
    }

    public static CommonHead instance;

    static {
        instance = new CommonHead();
    }
}
