package views.html.users;

import com.talnolio.ls.SettingKeys;

import controllers.forms.UserForm;
import controllers.routes;

import models.LicenseServerUser;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template2;

import scala.Predef$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.common.DefaultFieldConstructor;
import views.html.helper.FieldConstructor;
import views.html.helper.FieldConstructor$;
import views.html.helper.form$;
import views.html.shell.PageLayout;

/**
 * Singleton template of the web user create/edit page. A user without an id is a new one: the form
 * posts to save, otherwise to update. EditUserForm supplies the fields.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class FormTemplate extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template2 {

    public Html renderPage(Form<UserForm> form, LicenseServerUser user) {
        return _display_(
            Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
format().raw("\n"),
_display_(PageLayout.instance.render(SettingKeys.WEB_USERS_TAB,
  Predef$.MODULE$.wrapRefArray(new String[]{}),
  _display_(
    Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),
  format().raw("<div class=\"row\">\n    <div class=\"boxed span6\">\n      <div class=\"boxed-header\">\n        <h3>"),_display_(user.id == null ? "Add User" : "Edit User"),format().raw("</h3>\n      </div>\n\n      "),_display_(form$.MODULE$.apply(user.id == null ? routes.LicenseServerUsers.save() : routes.LicenseServerUsers.update(Predef$.MODULE$.Long2long(user.id)),Predef$.MODULE$.wrapRefArray(new Tuple2[0]),new EditUserForm(form,user))),format().raw("\n    "),format().raw("</div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),
format().raw("\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Typed entry point for controllers.
     */
    public static Html render(Form<UserForm> form, LicenseServerUser user) {
        return instance.renderPage(form, user);
    }

    /**
     * Set by the constructor during class initialisation. EditUserForm renders through it.
     */
    public static FormTemplate instance;

    static {
        // Creating the instance here is what fills in instance.
        new FormTemplate();
    }

    private FormTemplate() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    public FormTemplate self() {
        return this;
    }

    /**
     * Arguments must arrive in this order: form, user. The casts throw otherwise.
     */
    @Override
    public Object render(Object form, Object user) {
        return renderPage((Form<UserForm>) form, (LicenseServerUser) user);
    }

    /**
     * Builds a new field constructor on each call. EditUserForm calls it once per input it
     * renders.
     */
    public final FieldConstructor fieldConstructor() {
        return FieldConstructor$.MODULE$.apply(DefaultFieldConstructor.instance.apply());
    }
}
