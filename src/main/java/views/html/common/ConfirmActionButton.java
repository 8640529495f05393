package views.html.common;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.Symbol;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

/**
 * A button that asks for confirmation and then submits a hidden form with the given method to
 * url. main-clean.js builds and submits the form for any element carrying data-confirm-url.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ConfirmActionButton extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * url, message and method are written as escaped attribute values; the message may contain
     * <br>, which the script turns into line breaks. buttonAttrs (e.g. class="btn big") and
     * buttonContent are Html and written as they are.
     */
    private Html renderButton(String url, String message, Symbol method, Html buttonAttrs, Html buttonContent) {
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<button type=\"button\" data-confirm-url=\""),_display_(url),format().raw("\" data-confirm-method=\""),_display_(method.name()),format().raw("\" data-confirm-message=\""),_display_(message),format().raw("\" "),_display_(buttonAttrs),format().raw(">"),_display_(buttonContent),format().raw("</button>")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public static Html renderHtml(String url, String message, Symbol method, Html buttonAttrs, Html buttonContent) {
        return instance.renderButton(url, message, method, buttonAttrs, buttonContent);
    }

    public static Html apply(String url, String message, Symbol method, Html buttonAttrs, Html buttonContent) {
        return renderHtml(url, message, method, buttonAttrs, buttonContent);
    }

    public static Html render(String url, String message, Symbol method, Html buttonAttrs, Html buttonContent) {
        return renderHtml(url, message, method, buttonAttrs, buttonContent);
    }

    private ConfirmActionButton() {
        super(HtmlFormat$.MODULE$);
    }

    public static ConfirmActionButton instance;

    static {
        instance = new ConfirmActionButton();
    }
}
