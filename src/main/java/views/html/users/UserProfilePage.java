/*
 * Renders the user profile page: PageLayout titled "User Profile", with "settings" passed along,
 * holding three panels for the password change, the REST API key and expiration notifications. The
 * password and notification panels wrap their field renderers in Play's form helper with the class
 * form-vertical. The key panel is filled by ApiTokenView. The shared instance is also the display
 * context and field-constructor source that PasswordChangeForm calls back into while rendering.
 */
package views.html.users;

import controllers.forms.NotificationForm;
import controllers.forms.UserForm;
import controllers.routes;

import models.LicenseServerUser;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template3;

import scala.Function3;
import scala.Predef;
import scala.Predef$;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.helper.FieldConstructor;
import views.html.helper.FieldConstructor$;
import views.html.helper.form$;

import views.html.common.DefaultFieldConstructor;
import views.html.shell.PageLayout;

@PropertiesEnhancer.RewrittenAccessor
public final class UserProfilePage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template3 {

    /**
     * The regenerate-key route is written into a script block ahead of the panels, so page scripts
     * can read it as a string. Each form posts to its own route: the password form to
     * changePassword and the notification form to saveExpirationNotification. PasswordChangeForm and
     * NotificationFormFields supply their fields.
     */
    public Html renderProfile(
        Form<UserForm> passwordForm, Form<NotificationForm> notificationForm,LicenseServerUser user) {
        // The two forms are separate Form objects, so errors bound to one appear only in its own
        // panel. Both receive the same user, and both form helpers get the pair classSymbol ->
        // "form-vertical" as their HTML attribute. ApiTokenView's output is placed inside the
        // element with id tokenContent.
        return _display_(
            Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{ 
              format().raw("\n\n"),
format().raw("\n"),
format().raw("\n\n"),
_display_(PageLayout.instance.render("User Profile",
  Predef$.MODULE$.wrapRefArray(new String[]{"settings"}),
  _display_(
    Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),
  format().raw("<script>\n    LS.routes.regenerateApiKey = \""),_display_(routes.LicenseServerUsers.regenerateApiKey(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\";\n  </script>\n  <div class=\"row\">\n    <div class=\"span4 boxed\">\n      <div class=\"boxed-header\">\n        <h3>Change Password</h3>\n      </div>\n\n      "),_display_(form$.MODULE$.apply(routes.LicenseServerUsers.changePassword(),Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(classSymbol),"form-vertical")}),new PasswordChangeForm(passwordForm,user))),format().raw("\n    "),format().raw("</div>\n    <div class=\"span6 boxed\">\n      <div class=\"boxed-header\">\n        <h3>REST API Key <a href=\"http://manuals.example/license-server/configuration/rest.html\"><i class=\"icon-question-sign x-big help-blue\" ></i></a></h3>\n      </div>\n      <div id=\"tokenContent\">\n        "),_display_(ApiTokenView.instance.render(user)),format().raw("\n      "),format().raw("</div>\n    </div>\n    <div class=\"span6 boxed\">\n      <div class=\"boxed-header\">\n        <h3>Expiration Notifications</h3>\n      </div>\n        "),_display_(form$.MODULE$.apply(routes.LicenseServerUsers.saveExpirationNotification(),Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(classSymbol),"form-vertical")}),new NotificationFormFields(notificationForm,user))),format().raw("\n\n    "),format().raw("</div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),
format().raw("\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Html apply(Form<UserForm> passwordForm, Form<NotificationForm> notificationForm, LicenseServerUser user) { 
        return renderProfile(passwordForm, notificationForm, user);
    }

    /**
     * Typed entry point for controllers.
     */
    public static Html render(Form<UserForm> passwordForm, Form<NotificationForm> notificationForm, LicenseServerUser user) {
        return instance.renderProfile(passwordForm, notificationForm, user);
    }
    
    public Function3<Form<UserForm>,Form<NotificationForm>,LicenseServerUser,Html> asFunction() {
        return new ProfileFormBuilder();
    }

    /**
     * Assigned by the private constructor during static initialization. The static render method
     * and the field renderers reach the page through it.
     */
    public static UserProfilePage instance;

    static {
        new UserProfilePage();
    }

    private UserProfilePage() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    public UserProfilePage self() {
        return this;
    }

    /**
     * Keeps deserialized references pointing at the shared instance.
     */
    private Object readResolve() {
        return instance;
    }

    /**
     * Untyped Template3 entry point that casts the arguments by position. A Form in the third
     * place, or a user in either of the first two, fails with ClassCastException. Swapping the two
     * forms is not caught by these casts.
     */
    @Override
    public Object render(Object s0, Object s1, Object s2) {
        return apply((Form<UserForm>) s0, 
                     (Form<NotificationForm>) s1, 
                     (LicenseServerUser) s2);
    }
    
    /**
     * Builds a new FieldConstructor around DefaultFieldConstructor on each call.
     * PasswordChangeForm passes it explicitly to its input helpers.
     */
    public final FieldConstructor fieldConstructor() {
        return FieldConstructor$.MODULE$.apply(DefaultFieldConstructor.instance.apply());
    }
    
    /**
     * Attribute name used for the form helpers' class pair.
     */
    private static Symbol classSymbol =  Symbol$.MODULE$.apply("class");
}
