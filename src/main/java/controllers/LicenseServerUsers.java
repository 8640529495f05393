/*
 * Handles web users in two ways. The user administration behind MANAGE_USERS_V2 lists, creates,
 * edits and deletes users. Every logged-in user can also manage their own profile, password, API
 * token and expiration notices. Form actions bind the request, add errors through FormErrors, and
 * either re-render the form with 400 or save and redirect with a flash message. Two rules hold
 * across update and delete: one administrator must always remain, and nobody can delete their own
 * account. A change to one's own password renews the session credentials.
 */
package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import com.talnolio.ls.events.EventRecorder;
import com.talnolio.ls.security.PermissionRequired;
import com.talnolio.ls.security.SecurityHandler;
import com.talnolio.ls.util.FormErrors;

import controllers.forms.NotificationForm;
import controllers.forms.UserForm;

import models.EventType;
import models.LicenseServerUser;
import models.Permission;
import models.Role;

import org.mindrot.jbcrypt.BCrypt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.Form;
import play.mvc.Result;

import views.html.users.ApiTokenView;
import views.html.users.FormTemplate;
import views.html.users.UserListPage;
import views.html.users.UserProfilePage;

/**
 * Web users: the user administration (MANAGE_USERS_V2) and every user's own profile.
 */
@SubjectPresent
public class LicenseServerUsers extends BaseController {

  private static final Logger log = LoggerFactory.getLogger(LicenseServerUsers.class);

  /**
   * Shown when an update would take the Administrator role away from the only administrator.
   */
  private static final String LAST_ADMINISTRATOR_MESSAGE = "Cannot remove the last user from the administrator role.";

  @PermissionRequired(Permission.MANAGE_USERS_V2)
  public static Result index() {
    return ok(UserListPage.render(LicenseServerUser.find.all()));
  }

  @PermissionRequired(Permission.MANAGE_USERS_V2)
  public static Result create() {
    return ok(FormTemplate.render(Form.form(UserForm.class), new LicenseServerUser()));
  }

  @PermissionRequired(Permission.MANAGE_USERS_V2)
  public static Result edit(Long id) {
    LicenseServerUser user = LicenseServerUser.find.byId(id);
    return ok(FormTemplate.render(Form.form(UserForm.class).fill(toForm(user)), user));
  }

  /**
   * Creates a user: the e-mail must be unused and both passwords given and equal.
   */
  @PermissionRequired(Permission.MANAGE_USERS_V2)
  public static Result save() {
    Form<UserForm> form = Form.form(UserForm.class).bindFromRequest();
    // Counts users with the submitted e-mail. Any match adds a global error under the "" key, next
    // to any password errors.
    if (LicenseServerUser.find.where().eq("email", form.field("email").value()).findCount() > 0) {
      FormErrors.addError(form, "", "User already exists.");
    }
    // Runs even when the e-mail is taken, so the form reports all problems at once.
    requirePasswords(form);
    if (form.hasErrors()) {
      return badRequest(FormTemplate.render(form, new LicenseServerUser()));
    }
    LicenseServerUser user = form.get().toUser();
    // A new user gets an API token before the first save.
    user.generateToken();
    user.save();
    EventRecorder.record(EventType.USER_CREATION, getCurrentUser(), user);
    log.info("User {} was created.", user.getEmail());
    flash("success", "User created.");
    return redirect(routes.LicenseServerUsers.index());
  }

  /**
   * Changes a user's role, and the password when one is given. The last administrator keeps the
   * Administrator role.
   */
  @PermissionRequired(Permission.MANAGE_USERS_V2)
  public static Result update(Long id) {
    LicenseServerUser user = LicenseServerUser.find.byId(id);
    // Decided before saving, because storing session credentials is needed only when an admin
    // edits their own account.
    boolean ownAccount = user.id.equals(getCurrentUser().id);
    Form<UserForm> form = Form.form(UserForm.class).bindFromRequest();
    // Blocks a demotion only when this user is an administrator and the count of administrators is
    // exactly 1. With two administrators the count is 2, so either one may be demoted.
    if (user.getRole().isAdministrator() && LicenseServerUser.countAdministrators() == 1
        && !Role.ADMINISTRATOR.equals(form.field("role").value())) {
      FormErrors.addError(form, "", LAST_ADMINISTRATOR_MESSAGE);
    }
    if (form.hasErrors()) {
      return badRequest(FormTemplate.render(form, user));
    }
    LicenseServerUser changed = form.get().toUser();
    // Only the role is taken from the form. The e-mail stays as stored.
    user.setRole(changed.getRole());
    // A blank password field keeps the stored password. Any other value replaces it.
    if (!FormErrors.isFieldEmpty(form, "password")) {
      user.setPassword(changed.getPassword());
    }
    user.update();
    // The session credentials derive from the stored password: renew them for one's own account.
    if (ownAccount) {
      SecurityHandler.storeUser(session(), user);
    }
    flash("success", "User saved.");
    return redirect(routes.LicenseServerUsers.index());
  }

  /**
   * Deletes a user other than oneself and other than the last administrator.
   */
  @PermissionRequired(Permission.MANAGE_USERS_V2)
  public static Result delete(Long id) {
    LicenseServerUser user = LicenseServerUser.find.byId(id);
    LicenseServerUser currentUser = getCurrentUser();
    // The self-deletion check comes first, so an administrator deleting their own account sees
    // that message even when they are the last administrator.
    if (user.id.equals(currentUser.id)) {
      flash("error", "You cannot delete yourself.");
    } else if (user.getRole().isAdministrator() && LicenseServerUser.countAdministrators() == 1) {
      flash("error", "Cannot delete the last administrator.");
    } else {
      // Recorded before the delete, while the user row still exists.
      EventRecorder.record(EventType.USER_REMOVAL, currentUser, user);
      user.delete();
      log.info("User {} was deleted.", user.getEmail());
      flash("success", "User deleted.");
    }
    return redirect(routes.LicenseServerUsers.index());
  }

  public static Result settings() {
    LicenseServerUser user = getCurrentUser();
    return ok(UserProfilePage.render(Form.form(UserForm.class).fill(toForm(user)), notificationForm(user), user));
  }

  /**
   * Gives the current user a new API token; the reply is the token fragment for the profile page.
   */
  public static Result regenerateApiKey() {
    LicenseServerUser user = getCurrentUser();
    // The new token replaces the old one.
    user.generateToken();
    user.update();
    return ok(ApiTokenView.render(user));
  }

  public static Result changePassword() {
    LicenseServerUser user = getCurrentUser();
    Form<UserForm> form = Form.form(UserForm.class).bindFromRequest();
    requirePasswords(form);
    if (form.hasErrors()) {
      return badRequest(UserProfilePage.render(form, notificationForm(user), user));
    }
    // Hashed with BCrypt and a fresh salt on every change, so only the hash is stored.
    user.setPassword(BCrypt.hashpw(form.get().getPassword(), BCrypt.gensalt()));
    user.update();
    // The session credentials derive from the stored password, so they are renewed.
    SecurityHandler.storeUser(session(), user);
    flash("success", "Password changed.");
    return redirect(routes.LicenseServerUsers.settings());
  }

  public static Result saveExpirationNotification() {
    LicenseServerUser user = getCurrentUser();
    // Only the expiration notice flag is read from the bound form and stored.
    NotificationForm form = Form.form(NotificationForm.class).bindFromRequest().get();
    user.setLicenseExpirationNotification(form.isLicenseExpirationNotification());
    user.update();
    flash("success", "Notification settings saved.");
    return redirect(routes.LicenseServerUsers.settings());
  }

  /**
   * Fills only the id, e-mail and role, so the edit and profile forms start with empty password
   * fields.
   */
  private static UserForm toForm(LicenseServerUser user) {
    UserForm form = new UserForm();
    form.setId(user.id);
    form.setEmail(user.getEmail());
    form.setRole(user.getRole().getName());
    return form;
  }

  private static Form<NotificationForm> notificationForm(LicenseServerUser user) {
    NotificationForm form = new NotificationForm();
    form.setLicenseExpirationNotification(user.isLicenseExpirationNotification());
    return Form.form(NotificationForm.class).fill(form);
  }

  /**
   * Only checks that both fields are filled. Whitespace alone counts as empty. Each missing field
   * gets its own field error.
   */
  private static void requirePasswords(Form<UserForm> form) {
    if (FormErrors.isFieldEmpty(form, "password")) {
      FormErrors.addError(form, "password", "This field is required");
    }
    if (FormErrors.isFieldEmpty(form, "confirmPassword")) {
      FormErrors.addError(form, "confirmPassword", "This field is required");
    }
  }
}
