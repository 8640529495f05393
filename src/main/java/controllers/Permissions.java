package controllers;

import com.talnolio.ls.events.EventRecorder;
import com.talnolio.ls.security.PermissionRequired;

import java.util.ArrayList;
import java.util.List;

import models.EventType;
import models.LdapDomain;
import models.LdapGroupRole;
import models.LicenseServerUser;
import models.Permission;
import models.Role;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.DynamicForm;
import play.data.Form;
import play.mvc.Result;

import views.html.permissions.PermissionsPage;

/**
 * Roles and their permissions. The Administrator role holds every permission and can't be changed.
 */
@PermissionRequired(Permission.MANAGE_ROLES_V2)
public class Permissions extends BaseController {

  private static final Logger log = LoggerFactory.getLogger(Permissions.class);

  private static final String ADMINISTRATOR_UNCHANGEABLE = "The Administrator role cannot be changed.";

  public static Result index() {
    return ok(PermissionsPage.render(Role.findAll(), false));
  }

  public static Result create() {
    return ok(PermissionsPage.render(Role.findAll(), true));
  }

  public static Result save() {
    String name = StringUtils.trimToNull(Form.form().bindFromRequest().get("name"));
    String error = validateName(name, null);
    if (error != null) {
      flash("error", error);
      return redirect(routes.Permissions.create());
    }
    Role role = new Role();
    role.setName(name);
    role.save();
    EventRecorder.record(EventType.ROLE_CREATION, getCurrentUser(), role);
    log.info("Role {} was created.", name);
    flash("success", "Role created.");
    return redirect(routes.Permissions.index());
  }

  /**
   * Renames a role (AJAX, form field "name"). The reply is the new name, or the error text with
   * status 400.
   */
  public static Result ajaxUpdate(Long id) {
    Role role = Role.find.byId(id);
    if (role.isAdministrator()) {
      return badRequest(ADMINISTRATOR_UNCHANGEABLE);
    }
    String name = StringUtils.trimToNull(Form.form().bindFromRequest().get("name"));
    String error = validateName(name, role);
    if (error != null) {
      return badRequest(error);
    }
    role.setName(name);
    role.update();
    return ok(name);
  }

  /**
   * Grants or revokes one permission of a role (AJAX, form fields "role" (id), "permission" (name)
   * and "checked" (true/false)).
   */
  public static Result updatePermission() {
    DynamicForm data = Form.form().bindFromRequest();
    Role role = Role.find.byId(Long.parseLong(data.get("role")));
    if (role.isAdministrator()) {
      return badRequest(ADMINISTRATOR_UNCHANGEABLE);
    }
    Permission permission = Permission.valueOf(data.get("permission"));
    List<Permission> permissions = new ArrayList<>(role.getPermissions());
    permissions.remove(permission);
    if (Boolean.parseBoolean(data.get("checked"))) {
      permissions.add(permission);
    }
    role.setPermissions(permissions);
    role.update();
    return ok();
  }

  public static Result delete(Long id) {
    Role role = Role.find.byId(id);
    if (role.isAdministrator()) {
      flash("error", ADMINISTRATOR_UNCHANGEABLE);
    } else if (LicenseServerUser.find.where().eq("role.id", role.id).findCount() > 0
        // LDAP users get their role through the domain default or a group mapping
        || LdapDomain.find.where().eq("defaultRole.id", role.id).findCount() > 0
        || LdapGroupRole.find.where().eq("role.id", role.id).findCount() > 0) {
      flash("error", "The role is assigned to users and cannot be deleted.");
    } else {
      EventRecorder.record(EventType.ROLE_REMOVAL, getCurrentUser(), role);
      role.delete();
      log.info("Role {} was deleted.", role.getName());
      flash("success", "Role deleted.");
    }
    return redirect(routes.Permissions.index());
  }

  /**
   * An error text for a missing name or one that another role already has, else null.
   */
  private static String validateName(String name, Role role) {
    if (name == null) {
      return "Role name is required.";
    }
    Role existing = Role.find.where().eq("name", name).findUnique();
    if (existing != null && (role == null || !existing.id.equals(role.id))) {
      return "Role already exists.";
    }
    return null;
  }
}
