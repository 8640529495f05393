package views.html.users;

import play.api.templates.PlayMagic$;
import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Option;
import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.collection.Seq$;
import scala.collection.immutable.Map;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction4;

/**
 * Input definition for helper.input: a password input that never echoes the value.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ConfirmPasswordInputFn extends AbstractFunction4 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final Html render(String id, String name, Option<String> value, Map<Symbol,Object> args) {
        return (Html) FormTemplate.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
            FormTemplate.instance.format().raw("\n          <input type=\"password\" id=\""),
            FormTemplate.instance._display_(id),
            FormTemplate.instance.format().raw("\" name=\""),
            FormTemplate.instance._display_(name),
            FormTemplate.instance.format().raw("\" "),
            FormTemplate.instance._display_(PlayMagic$.MODULE$.toHtmlArgs(args)),
            FormTemplate.instance.format().raw(">\n        ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object id, Object name, Object value, Object args) {
        return render((String) id, (String) name, (Option<String>) value, (Map<Symbol,Object>) args);
    }

    /**
     * The form argument is not kept.
     */
    public ConfirmPasswordInputFn(EditUserForm form) {
        super();
    }
}
