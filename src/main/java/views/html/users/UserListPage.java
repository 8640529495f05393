/*
 * Renders the "Web users" page: a table of users inside PageLayout, with an Add User link in the
 * table footer. The body rows come from UserRows, which is given the user list and, through
 * TemplateMagic.defining, the flag countAdministrators() > 1. UserRows then maps each user through
 * UserRow. One shared instance, created when the class loads, also serves as the display and
 * format context that UserRows and UserRow write through.
 */
package views.html.users;

import controllers.routes;

import java.util.List;

import models.LicenseServerUser;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;
import play.twirl.api.TemplateMagic$;

import scala.Function1;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxesRunTime;

import views.html.shell.PageLayout;

@PropertiesEnhancer.RewrittenAccessor
public final class UserListPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template1 {

    public Html renderUsers(List<LicenseServerUser> users) {
        // countAdministrators runs once per page render, and the resulting boolean is handed to
        // every row, so all delete decisions use the same count. For example, with a single
        // administrator the flag is false for the whole table.
        return _display_(
            Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{

format().raw("\n\n"),
format().raw("\n"),
_display_(PageLayout.instance.render("Web users",
  Predef$.MODULE$.wrapRefArray(new String[]{}),
  _display_(
    Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),
  format().raw("<div class=\"row\">\n    <div class=\"boxed span10 with-table\">\n      <div class=\"boxed-header\">\n        <h3>Users</h3>\n      </div>\n      <table class=\"table table-striped\">\n        <thead>\n            <tr>\n                <th>Email</th>\n                <th>Role</th>\n                <th class=\"actions\">Actions</th>\n            </tr>\n        </thead>\n        <tbody>\n          "),_display_(TemplateMagic$.MODULE$.defining(BoxesRunTime.boxToBoolean(LicenseServerUser.countAdministrators() > 1),new UserRows(users)),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n        "),format().raw("</tbody>\n        <tfoot>\n          <tr>\n            <td colspan=\"10\">\n              <a href=\""),_display_(routes.LicenseServerUsers.create(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" class=\"btn btn-primary\">Add User</a>\n            </td>\n          </tr>\n        </tfoot>\n      </table>\n    </div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class))))})),
ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Html apply(List<LicenseServerUser> users) { 
        return renderUsers(users);
    }

    /**
     * Typed entry point for controllers.
     */
    public static Html render(List<LicenseServerUser> users) {
        return instance.renderUsers(users);
    }
    
    public Function1<List<LicenseServerUser>,Html> asFunction() {
            return new UserListAdapter();
    }

    /**
     * Set by the private constructor, which the static initializer calls, so it is non-null once
     * the class has loaded.
     */
    public static UserListPage instance;

    static {
        new UserListPage();
    }

    private UserListPage() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    public UserListPage self() {
        return this;
    }

    /**
     * Makes deserialization return the shared instance instead of a second copy.
     */
    private Object readResolve() {
        return instance;
    }

    /**
     * Untyped Template1 entry point; it casts the argument and delegates to the typed apply.
     */
    @Override
    public Object render(Object users) {
        return apply((List<LicenseServerUser>) users);
    }
}
