package views.html.common;

import java.util.ArrayList;
import java.util.List;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.data.validation.ValidationError;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

/**
 * One dismissible error alert per global error of a form (errors not tied to a field).
 */
@PropertiesEnhancer.RewrittenAccessor
public final class FormErrors extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * The messages are written raw: they come from the code, and the activation ones carry
     * <a href> links. A form without global errors gives an empty result.
     */
    private Html renderErrors(Form<?> form) {
        List<Object> parts = new ArrayList<Object>();
        for (ValidationError error : form.globalErrors()) {
            parts.add(format().raw("<div class=\"alert alert-error\">\n  <button type=\"button\" class=\"close\" data-dismiss=\"alert\">&times;</button>\n  "));
            parts.add(format().raw(error.message()));
            parts.add(format().raw("\n</div>\n"));
        }
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts.toArray())), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public static Html render(Form<?> form) {
        return instance.renderErrors(form);
    }

    private FormErrors() {
        super(HtmlFormat$.MODULE$);
    }

    public static FormErrors instance;

    static {
        instance = new FormErrors();
    }
}
