/*
 * Renders the fields of the change-password form for one user as a single Html value. Each
 * fragment goes through UserProfilePage's display and field constructor, so the fields take that
 * page's DefaultFieldConstructor layout. UserProfilePage.renderProfile builds it from the password
 * form and the user and hands it to the form helper that posts to changePassword; apply simply
 * renders.
 */
package views.html.users;

import models.LicenseServerUser;

import play.core.enhancers.PropertiesEnhancer;
import play.core.j.PlayMagicForJava$;
import play.data.Form;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;

import views.html.helper.input$;
import views.html.helper.inputText$;

import views.html.common.FormErrors;

@PropertiesEnhancer.RewrittenAccessor
public final class PasswordChangeForm extends AbstractFunction0 implements Serializable {
    /**
     * Output order is: errors, hidden email and role, disabled email, password, confirm password,
     * Save. The role's name is the value submitted for role.
     */
    public final Html render(){
        // The email field is shown disabled so it cannot be edited, and browsers do not submit
        // disabled controls. The hidden email and role inputs are therefore what send those values
        // with the new password. user.getRole() must be non-null here, because getName is called
        // on it directly.
        return UserProfilePage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
               UserProfilePage.instance.format().raw("\n\n        "),
               UserProfilePage.instance._display_(FormErrors.instance.render(form)),
               UserProfilePage.instance.format().raw("\n\n        "),
               UserProfilePage.instance.format().raw("<input type=\"hidden\" name=\"email\" value=\""),
               UserProfilePage.instance._display_(user.getEmail()),
               UserProfilePage.instance.format().raw("\" />\n        <input type=\"hidden\" name=\"role\" value=\""),
               UserProfilePage.instance._display_(user.getRole().getName()),
               UserProfilePage.instance.format().raw("\" />\n\n        "),
               UserProfilePage.instance._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("email")), Predef$.MODULE$.wrapRefArray(new Tuple2[]{
                 new Tuple2(disabledSymbol, "disabled")
               }), UserProfilePage.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())),
               UserProfilePage.instance.format().raw("\n        "),
               UserProfilePage.instance._display_(input$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("password")), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), new PasswordFieldFn(this), UserProfilePage.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())),
               UserProfilePage.instance.format().raw("\n        "),
               UserProfilePage.instance._display_(input$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("confirmPassword")), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), new ConfirmPasswordFieldFn(this), UserProfilePage.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())),
               UserProfilePage.instance.format().raw("\n\n        "),
               UserProfilePage.instance.format().raw("<button type=\"submit\" class=\"btn btn-primary\">Save</button>\n      ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    /**
     * Lets the form helper invoke the fields as a no-argument content function.
     */
    @Override
    public final Object apply() {
        return render();
    }
    
    /**
     * The form that supplies the email, password and confirmPassword fields and the errors shown
     * above them.
     */
    private final Form form;
    /**
     * Supplies the values of the hidden email and role inputs.
     */
    private final LicenseServerUser user;
    
    /**
     * Attribute name paired with "disabled" on the email input; it is created once, when the class
     * loads.
     */
    private static Symbol disabledSymbol =  Symbol$.MODULE$.apply("disabled");
    
    public PasswordChangeForm(Form form, LicenseServerUser user) {
        super();
        this.form = form;
        this.user = user;
    }

    public static final long serialVersionUID = 0L;
}
