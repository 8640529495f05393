/*
 * Supplies the body of the login form as a no-argument function that LoginPage's form helper calls
 * through apply. It renders an e-mail text input, a password input and a remember-me checkbox
 * bound to the form's email, password and remember fields, then a submit button. Escaping and the
 * field constructor come from LoginPage.instance, so every input gets that page's markup.
 */
package views.html;

import controllers.forms.Login;

import play.core.enhancers.PropertiesEnhancer;
import play.core.j.PlayMagicForJava$;
import play.data.Form;
import play.twirl.api.Html;

import scala.Predef;
import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;

import views.html.helper.checkbox$;
import views.html.helper.inputPassword$;
import views.html.helper.inputText$;

/**
 * Body of the login form: e-mail, password, the remember-me checkbox, then the submit button.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class LoginPageFields extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Play's input helpers read the _label argument as the label text, not as an HTML attribute;
     * this one symbol serves all three inputs.
     */
    private static Symbol labelSymbol = Symbol$.MODULE$.apply("_label");

    /**
     * Each field is looked up by name on every render, so the current value and errors are the
     * ones shown.
     */
    private final Form<Login> form;

    public final Html render() {
        LoginPage page = LoginPage.instance;
        // fieldConstructor is called once for each input, so each input gets a freshly built
        // FieldConstructor.
        return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{page.format().raw("\n  "),page._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("email")),Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol),"E-mail")}),page.fieldConstructor(),PlayMagicForJava$.MODULE$.implicitJavaLang())),page.format().raw("\n  "),page._display_(inputPassword$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("password")),Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol),"Password")}),page.fieldConstructor(),PlayMagicForJava$.MODULE$.implicitJavaLang())),page.format().raw("\n  "),page._display_(checkbox$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("remember")),Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol),"Remember me")}),page.fieldConstructor(),PlayMagicForJava$.MODULE$.implicitJavaLang())),page.format().raw("\n  <button type=\"submit\" class=\"btn btn-primary\">Log in</button>\n")})),ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply() {
        return render();
    }

    public LoginPageFields(Form<Login> form) {
        super();
        this.form = form;
    }
}
