package controllers.forms;

import models.LicenseServerUser;

import org.mindrot.jbcrypt.BCrypt;

import play.data.validation.Constraints;

/**
 * The login form. validate() is the password check.
 */
public class Login {

  @Constraints.Required
  private String email;

  @Constraints.Required
  private String password;

  private boolean remember;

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

  public boolean isRemember() {
    return remember;
  }

  public void setRemember(boolean remember) {
    this.remember = remember;
  }

  /**
   * An error message unless the e-mail belongs to a user whose stored BCrypt hash matches the password.
   */
  public String validate() {
    LicenseServerUser user = email == null ? null : LicenseServerUser.findByEmail(email);
    if (user == null || password == null || user.getPassword() == null
        || !BCrypt.checkpw(password, user.getPassword())) {
      return "Invalid email or password";
    }
    return null;
  }
}
