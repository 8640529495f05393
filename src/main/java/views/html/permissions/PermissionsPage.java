/*
 * Renders the roles page. The inner content holds one RoleRow per role, then either an inline form
 * posting a role name to Permissions.save, with Cancel going back to index, or a button linking to
 * Permissions.create. That content is wrapped in PageLayout under the permissions tab with no
 * extra scripts. An inline script handles changes with listeners on the whole document, so it also
 * covers elements inside the role rows. The static render and the Template2 render both reach
 * renderPage on the singleton.
 */
package views.html.permissions;

import com.talnolio.ls.SettingKeys;

import controllers.routes;

import java.util.List;

import models.Role;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template2;

import scala.Predef$;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxesRunTime;

import views.html.shell.PageLayout;

/**
 * Singleton template of the roles and permissions page: one RoleRow per role, then either the new
 * role form (newRole) or a link to it. The inline script sends checkbox changes to
 * updatePermission and role renames to ajaxUpdate.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class PermissionsPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template2 {

    public Html renderPage(List<Role> roles, boolean newRole) {
        // The script posts form-encoded data for checkboxes with class permission inside an
        // element carrying data-role-id. It sends the role id, the URL-encoded checkbox value and
        // the checked state. Any status other than 200 flips the box back and alerts the response
        // text; for example, a box checked and answered with 403 returns to unchecked. Forms with
        // class role-name are not submitted normally: only their name field is posted to their
        // action URL, with an alert on failure.
        return _display_(
            Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
format().raw("\n"),
_display_(PageLayout.instance.render(SettingKeys.PERMISSIONS_TAB,
  Predef$.MODULE$.wrapRefArray(new String[]{}),
  _display_(
    Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),
  format().raw("<div class=\"row\">\n    "),_display_(JavaConversions$.MODULE$.asScalaBuffer((List) roles).map(new RoleRow(this), Buffer$.MODULE$.canBuildFrom()),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n  </div>\n  <div class=\"row\">\n    "),
  _display_(newRole ?
    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<div class=\"boxed span6\">\n      <div class=\"boxed-header\">\n        <h3>Add Role</h3>\n      </div>\n      <form method=\"POST\" class=\"form-inline\" action=\""),_display_(routes.Permissions.save(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n        <input type=\"text\" name=\"name\" placeholder=\"Role name\" required=\"true\">\n        <button type=\"submit\" class=\"btn btn-primary\">Save</button>\n        <a href=\""),_display_(routes.Permissions.index(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" class=\"btn\">Cancel</a>\n      </form>\n    </div>")})),ManifestFactory$.MODULE$.classType(Html.class)) :
    _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<div class=\"span6\">\n      <a href=\""),_display_(routes.Permissions.create(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" class=\"btn btn-primary\">Add Role</a>\n    </div>")})),ManifestFactory$.MODULE$.classType(Html.class)),
  ManifestFactory$.MODULE$.classType(Html.class)),
  format().raw("\n  </div>\n  <script>\n    (function () {\n      function post(url, data, done) {\n        var xhr = new XMLHttpRequest();\n        xhr.open('POST', url);\n        xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n        xhr.onload = function () { done(xhr); };\n        xhr.send(data);\n      }\n      document.addEventListener('change', function (e) {\n        var box = e.target;\n        if (!box.classList || !box.classList.contains('permission')) return;\n        var role = box.closest('[data-role-id]').getAttribute('data-role-id');\n        post('"),_display_(routes.Permissions.updatePermission(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("', 'role=' + role + '&permission=' + encodeURIComponent(box.value) + '&checked=' + box.checked, function (xhr) {\n          if (xhr.status != 200) { box.checked = !box.checked; alert(xhr.responseText); }\n        });\n      });\n      document.addEventListener('submit', function (e) {\n        var form = e.target;\n        if (!form.classList || !form.classList.contains('role-name')) return;\n        e.preventDefault();\n        post(form.getAttribute('action'), 'name=' + encodeURIComponent(form.elements['name'].value), function (xhr) {\n          if (xhr.status != 200) alert(xhr.responseText);\n        });\n      });\n    })();\n  </script>\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),
format().raw("\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Typed entry point for controllers.
     */
    public static Html render(List<Role> roles, boolean newRole) {
        // Uses the instance set by the static initializer.
        return instance.renderPage(roles, newRole);
    }

    /**
     * Set by the constructor during class initialisation. RoleRow and PermissionRow render through
     * it.
     */
    public static PermissionsPage instance;

    static {
        // Creating the instance here is what fills in instance.
        new PermissionsPage();
    }

    private PermissionsPage() {
        super(HtmlFormat$.MODULE$);
        // RoleRow and PermissionRow depend on this field being set before they render.
        instance = this;
    }

    public PermissionsPage self() {
        // Returns the same object.
        return this;
    }

    /**
     * Arguments must arrive in this order: roles, Boolean newRole. The casts throw otherwise.
     */
    @Override
    public Object render(Object roles, Object newRole) {
        // unboxToBoolean turns a null newRole into false, so a missing flag shows the Add Role
        // link rather than the form.
        return renderPage((List<Role>) roles, BoxesRunTime.unboxToBoolean(newRole));
    }
}
