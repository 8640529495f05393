/*
 * Renders the login page as Html from one instance created when the class loads. It wraps a
 * heading, the form's global errors and a form posting to Application.authenticate in the
 * pre-login layout titled "Login". The form body is a LoginPageFields built on each call, and it
 * renders its inputs through this instance, so instance must already be set.
 */
package views.html;

import controllers.forms.Login;
import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Predef$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.common.DefaultFieldConstructor;
import views.html.common.FormErrors;
import views.html.helper.FieldConstructor;
import views.html.helper.FieldConstructor$;
import views.html.helper.form$;
import views.html.shell.PreLoginPageLayout;

/**
 * Singleton template of the login page inside PreLoginPageLayout (whose ContentSection shows the flash
 * messages): the form's global errors, then the login form posting to Application.authenticate.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class LoginPage extends BaseScalaTemplate<Html,Format<Html>> implements Template1 {

    /**
     * Set by the constructor during static initialisation; LoginPageFields reads it to render the
     * inputs.
     */
    public static LoginPage instance;

    static {
        // The constructor registers the singleton in instance.
        new LoginPage();
    }

    public Html renderPage(Form<Login> form) {
        // Two Html sequences are nested: the inner one (heading, errors, form) becomes the
        // layout's body, and the outer one puts newlines around the layout's result. The empty
        // Tuple2 array gives the form tag no extra attributes.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n"),_display_(PreLoginPageLayout.instance.renderPage("Login",_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n<h3>Log in</h3>\n"),_display_(FormErrors.render(form)),format().raw("\n"),_display_(form$.MODULE$.apply(routes.Application.authenticate(),Predef$.MODULE$.wrapRefArray(new Tuple2[0]),new LoginPageFields(form))),format().raw("\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),format().raw("\n")})),ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Typed entry point for controllers.
     */
    public static Html render(Form<Login> form) {
        return instance.renderPage(form);
    }

    public final FieldConstructor fieldConstructor() {
        return FieldConstructor$.MODULE$.apply(DefaultFieldConstructor.instance.apply());
    }

    public LoginPage self() {
        return this;
    }

    @Override
    public Object render(Object form) {
        // The cast is unchecked: an argument that is not a Form throws ClassCastException, and the
        // Login type parameter is never checked at run time.
        return renderPage((Form<Login>) form);
    }

    private LoginPage() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }
}
