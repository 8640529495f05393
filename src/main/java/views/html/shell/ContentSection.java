/*
 * Renders the flash alerts through a singleton created in the static initializer; the static
 * renderContent forwards to it. renderContentHtml reads the flash of the current request and emits
 * up to two alerts, success before error.
 */
package views.html.shell;

import play.core.enhancers.PropertiesEnhancer;
import play.mvc.Http;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxedUnit;

/**
 * Block above the page content: the flash "success" and "error" messages set by the previous
 * request, as dismissible alerts.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ContentSection extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * Needs the current HTTP context. The messages are escaped.
     */
    private Html renderContentHtml() {
        // Http.Context.current() throws when no context is bound to the thread, so this only works
        // while a request is being handled.
        Http.Flash flash = Http.Context.current().flash();
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{renderAlert("alert-success", flash.get("success")),renderAlert("alert-error", flash.get("error"))})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    private Object renderAlert(String css, String message) {
        // A missing key produces no output, because BoxedUnit renders as nothing; a flash holding
        // only "error" yields just the alert-error box. css is written raw, so only the fixed
        // class names from renderContentHtml belong there.
        return message == null ? BoxedUnit.UNIT : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<div class=\"alert "),format().raw(css),format().raw("\">\n  <button type=\"button\" class=\"close\" data-dismiss=\"alert\">&times;</button>\n  "),_display_(message),format().raw("\n</div>\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public static Html renderContent() {
        return instance.renderContentHtml();
    }

    private ContentSection() {
        super(HtmlFormat$.MODULE$);
    }

    public static ContentSection instance;

    static {
        instance = new ContentSection();
    }
}
