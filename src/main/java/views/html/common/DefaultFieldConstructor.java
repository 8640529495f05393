package views.html.common;

import play.api.i18n.Lang;
import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Function1;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.helper.FieldElements;

/**
 * Bootstrap 2 field constructor for Play's input helpers: a control-group with the label on the
 * left and the input, then the errors (or, without errors, the help texts) on the right. Callers
 * wrap the function with FieldConstructor$.MODULE$.apply(..).
 */
@PropertiesEnhancer.RewrittenAccessor
public final class DefaultFieldConstructor extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * The group gets the "error" class when the field has errors, and the id "<input id>_field".
     */
    public static Html render(FieldElements elements) {
        return instance.renderField(elements);
    }

    private Html renderField(FieldElements elements) {
        Lang lang = elements.lang();
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<div class=\"control-group"),format().raw(elements.hasErrors() ? " error" : ""),format().raw("\" id=\""),_display_(elements.id() + "_field"),format().raw("\">\n  <label class=\"control-label\" for=\""),_display_(elements.id()),format().raw("\">"),_display_(elements.label(lang), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("</label>\n  <div class=\"controls\">\n    "),_display_(elements.input()),format().raw("\n    <span class=\"help-inline\">"),_display_((elements.hasErrors() ? elements.errors(lang) : elements.infos(lang)).mkString(", ")),format().raw("</span>\n  </div>\n</div>\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public static Function1<FieldElements,Html> apply() {
        return new ControlGroupField();
    }

    public static Function1<FieldElements,Html> asFunction() {
        return new ControlGroupField();
    }

    private DefaultFieldConstructor() {
        super(HtmlFormat$.MODULE$);
    }

    public static DefaultFieldConstructor instance;

    static {
        instance = new DefaultFieldConstructor();
    }
}
