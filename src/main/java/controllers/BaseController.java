/*
 * Gives controllers the signed-in user through CurrentUserResolver, and the result may be null.
 */
package controllers;

import javax.annotation.Nullable;

import com.talnolio.ls.util.mail.CurrentUserResolver;

import models.LicenseServerUser;

public abstract class BaseController extends PrettyController {

  @Nullable
  public static LicenseServerUser getCurrentUser() {
    return CurrentUserResolver.getCurrentUser();
  }

}
