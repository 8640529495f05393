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
 * Input definition for helper.input: a password input that never echoes the value. The other
 * password inputs of the user forms are this one under their own names.
 */
@PropertiesEnhancer.RewrittenAccessor
public class PasswordFieldFn extends AbstractFunction4 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final Html render(String id, String name, Option<String> value, Map<Symbol,Object> args) {
        return UserProfilePage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
            UserProfilePage.instance.format().raw("\n          <input type=\"password\" id=\""),
            UserProfilePage.instance._display_(id),
            UserProfilePage.instance.format().raw("\" name=\""),
            UserProfilePage.instance._display_(name),
            UserProfilePage.instance.format().raw("\" "),
            UserProfilePage.instance._display_(PlayMagic$.MODULE$.toHtmlArgs(args)),
            UserProfilePage.instance.format().raw(">\n        ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object id, Object name, Object value, Object args) {
        return render((String) id, (String) name, (Option<String>) value, (Map<Symbol,Object>) args);
    }

    /**
     * The form argument is not kept.
     */
    public PasswordFieldFn(Object form) {
        super();
    }
}
