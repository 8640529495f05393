package controllers.forms;

import models.LicenseServerUser;
import models.Role;

import org.apache.commons.lang3.StringUtils;
import org.mindrot.jbcrypt.BCrypt;

import play.data.validation.Constraints.Email;
import play.data.validation.Constraints.Required;

/**
 * Web user form: admin creation, user create/edit and the own password change. Emptiness of the
 * passwords is checked by the callers.
 */
public class UserForm {

  private Long id;

  @Required
  @Email
  private String email;

  private String password;

  private String confirmPassword;

  /**
   * The role's name.
   */
  private String role;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getConfirmPassword() {
    return confirmPassword;
  }

  public void setConfirmPassword(String confirmPassword) {
    this.confirmPassword = confirmPassword;
  }

  public String getRole() {
    return role;
  }

  public void setRole(String role) {
    this.role = role;
  }

  /**
   * Called by Play after binding; a returned text is a global form error.
   */
  public String validate() {
    if (!StringUtils.equals(password, confirmPassword)) {
      return "Passwords do not match.";
    }
    return null;
  }

  /**
   * A new, unsaved user with the BCrypt hash of the password (as PasswordResetter stores it) and
   * the named role, or the Administrator role when no role is given.
   */
  public LicenseServerUser toUser() {
    LicenseServerUser user = new LicenseServerUser();
    user.setEmail(email);
    if (password != null) {
      user.setPassword(BCrypt.hashpw(password, BCrypt.gensalt()));
    }
    String roleName = StringUtils.isEmpty(role) ? Role.ADMINISTRATOR : role;
    user.setRole(Role.find.where().eq("name", roleName).findUnique());
    return user;
  }
}
