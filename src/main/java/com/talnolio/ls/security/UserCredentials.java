/*
 * Issues and checks login credential strings made of an email, a comma and a BCrypt hash of email,
 * server guid and stored password. Validation reloads the user by email and checks the hash
 * against the current stored password, so changing the password invalidates older strings.
 */
package com.talnolio.ls.security;

import javax.annotation.Nonnull;

import models.InternalStorage;
import models.LicenseServerUser;

import org.apache.commons.lang3.StringUtils;
import org.mindrot.jbcrypt.BCrypt;

import play.core.enhancers.PropertiesEnhancer;

@PropertiesEnhancer.RewrittenAccessor
@PropertiesEnhancer.GeneratedAccessor
public class UserCredentials {
  final String credentials;
  private final String lsGuid = InternalStorage.getLsGuid();

  UserCredentials(String credentials) {
    this.credentials = credentials;
  }

  /**
   * Returns a string like "[User.email],[BCrypt of User.email + lsGuid + User.password]"
   */
  @Nonnull
  public static String createCredentials(@Nonnull LicenseServerUser user) {
    return user.getEmail() + ","
        + BCrypt.hashpw(user.getEmail() + InternalStorage.getLsGuid() + user.getPassword(),
        BCrypt.gensalt());
  }

  final boolean isValid() {
    if (credentials == null) {
      return false;
    }
    // Splits at the first comma only; a string without a comma gives one part and fails the length
    // check after the user lookup.
    String[] email_sig = StringUtils.split(credentials, ",", 2);
    if (email_sig.length == 0) {
      return false;
    }

    final LicenseServerUser u = LicenseServerUser.findByEmail(email_sig[0]);
    if (u == null) {
      return false;
    }
    return (email_sig.length == 2) && (BCrypt.checkpw(email_sig[0] + lsGuid + u.getPassword(), email_sig[1]));
  }

  final String getEmail() {
    return StringUtils.split(credentials, ",", 2)[0];
  }
}
