/*
 * Renders the body of the add or edit user form as one Html value, writing each fragment through
 * FormTemplate's display and field constructor in a fixed order: errors, hidden id, email, the
 * password pair, role, then Save and Cancel. An instance holds the bound form and the user.
 * Whether user.id is null switches between new-user and existing-user markup. As a no-argument
 * Scala function, it can be passed wherever content is expected as a function, and apply just
 * calls render.
 */
package views.html.users;

import controllers.routes;

import java.util.List;

import models.LicenseServerUser;
import models.Role;

import play.core.enhancers.PropertiesEnhancer;
import play.core.j.PlayMagicForJava$;
import play.data.Form;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.immutable.Nil$;
import scala.collection.mutable.Buffer;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import views.html.helper.input$;
import views.html.helper.inputText$;
import views.html.helper.options$;
import views.html.helper.select$;

import views.html.common.FormErrors;

@PropertiesEnhancer.RewrittenAccessor
public final class EditUserForm extends AbstractFunction0 implements Serializable {
    /**
     * The role select takes one of two shapes. The full list, with each Role from Role.findAll
     * mapped to an option by RoleOptionFn, appears when there is more than one administrator, when
     * the user has no role yet, or when the role is not an administrator one. The null test comes
     * before isAdministrator, so a roleless user never reaches that call. Otherwise only an
     * Administrator option is offered, with a tooltip saying why. For example, if
     * countAdministrators() returns 1 and the edited user is that administrator, the select holds
     * only Administrator; if it returns 2, the full list appears.
     */
    public final Html render() {
        // For an existing user the visible email input gets a disabled attribute. Browsers do not
        // submit disabled controls, so the hidden email input written just before it is what
        // carries the address back. A new user gets neither the hidden email nor the disabled
        // flag, so the typed address is posted. The hidden id input is written in both cases. When
        // the condition yields BoxedUnit.UNIT, nothing is displayed. The password and
        // confirm-password fields use the generic input helper, with PasswordInputFn and
        // ConfirmPasswordInputFn supplying the control markup.
        return FormTemplate.instance
            ._display_(Seq$.MODULE$.apply(
                  Predef$.MODULE$.genericWrapArray(new Object[]{
                    FormTemplate.instance.format().raw("\n  \n        "),
                    FormTemplate.instance._display_(FormErrors.instance.render(form)),
                    FormTemplate.instance.format().raw("\n\n        "),
                    FormTemplate.instance.format().raw("<input type=\"hidden\" name=\"id\" value=\""),
                    FormTemplate.instance._display_(user.id, ManifestFactory$.MODULE$.classType(Html.class)),
                    FormTemplate.instance.format().raw("\" />\n        "),
                    // a new user (no id) enters the email; an existing user's email is fixed
                    FormTemplate.instance._display_(user.id == null ? BoxedUnit.UNIT :
                        FormTemplate.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                    FormTemplate.instance.format().raw("<input type=\"hidden\" name=\"email\" value=\""),
                    FormTemplate.instance._display_(user.getEmail()),
                    FormTemplate.instance.format().raw("\" />")
                        })), ManifestFactory$.MODULE$.classType(Html.class)), ManifestFactory$.MODULE$.classType(Html.class)),
                    FormTemplate.instance.format().raw("\n        \n        "),
                    FormTemplate.instance._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("email")), Predef$.MODULE$.wrapRefArray(user.id == null ? new Tuple2[0] : new Tuple2[]{
                          new Tuple2(disabledSymbol, "disabled")
                        }), FormTemplate.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())),
                    FormTemplate.instance.format().raw("\n        \n        "),
                    FormTemplate.instance._display_(input$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("password")), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), new PasswordInputFn(this), FormTemplate.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())),
                    FormTemplate.instance.format().raw("\n        "),
                    FormTemplate.instance._display_(input$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("confirmPassword")), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), new ConfirmPasswordInputFn(this), FormTemplate.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())),
                    FormTemplate.instance.format().raw("\n\n        "),
                    // the last administrator may only keep the administrator role
                    FormTemplate.instance._display_(
                        ( (LicenseServerUser.countAdministrators() > 1) || user.getRole() == null || !user.getRole().isAdministrator() ) ?
                       
                            FormTemplate.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{FormTemplate.instance.format().raw("\n          "), FormTemplate.instance._display_(
                          select$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("role")), options$.MODULE$.apply(JavaConversions$.MODULE$.bufferAsJavaList((Buffer) JavaConversions$.MODULE$.asScalaBuffer((List) Role.findAll()).map(new RoleOptionFn(this), Buffer$.MODULE$.canBuildFrom()))), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), FormTemplate.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), FormTemplate.instance.format().raw("\n        ")
                    })), ManifestFactory$.MODULE$.classType(Html.class))
                       
                         : 
                        
                            FormTemplate.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{FormTemplate.instance.format().raw("\n          "), FormTemplate.instance._display_(
                          select$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("role")), 
                                options$.MODULE$.apply(Nil$.MODULE$.$colon$colon("Administrator")), 
                                Predef$.MODULE$.wrapRefArray(new Tuple2[]{
                                    new Tuple2(relSymbol, "tooltip"),
                                    new Tuple2(titleSymbol, "Cannot remove the last user from the administrator role."),
                                    new Tuple2(dataPlacementSymbol, "right")
                                }), FormTemplate.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())
                          ) , FormTemplate.instance.format().raw("\n        ")
                    })), ManifestFactory$.MODULE$.classType(Html.class))
                       
                    ),
                    
                    FormTemplate.instance.format().raw("\n\n        "),
                    FormTemplate.instance.format().raw("<button type=\"submit\" class=\"btn btn-primary\">Save</button>\n        <a href=\""),
                    FormTemplate.instance._display_(routes.LicenseServerUsers.index(), ManifestFactory$.MODULE$.classType(Html.class)),
                    FormTemplate.instance.format().raw("\" class=\"btn\">Cancel</a>\n      ")
              })
            ), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    /**
     * Each call renders again, so countAdministrators and Role.findAll are queried on every
     * invocation.
     */
    @Override
    public final Object apply() {
        return render();
    }

    /**
     * The bound form: its named fields feed each helper, and its errors feed FormErrors.
     */
    private final Form form;
    /**
     * The user being edited; a null id marks a new user and selects the email markup.
     */
    private final LicenseServerUser user;
    
    /**
     * Attribute names used in the helpers' (Symbol, value) argument pairs; they are created once,
     * when the class loads, and shared by all instances.
     */
    private static Symbol disabledSymbol = Symbol$.MODULE$.apply("disabled");
    private static Symbol relSymbol = Symbol$.MODULE$.apply("rel");
    private static Symbol titleSymbol = Symbol$.MODULE$.apply("title");
    private static Symbol dataPlacementSymbol = Symbol$.MODULE$.apply("data-placement");
    
    public EditUserForm(Form form, LicenseServerUser user) {
        super();
        this.form = form;
        this.user = user;
    }

    public static final long serialVersionUID = 0L;
}
