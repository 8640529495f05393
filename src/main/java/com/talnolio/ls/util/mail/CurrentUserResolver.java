package com.talnolio.ls.util.mail;

import com.talnolio.ls.security.SecurityHandler;

import javax.annotation.Nullable;

import models.LicenseServerUser;

import play.mvc.Http;

/**
 * The web user of the current request.
 */
public class CurrentUserResolver {

  /**
   * Null outside a request (jobs, agent API calls) or when nobody is logged in.
   */
  @Nullable
  public static LicenseServerUser getCurrentUser() {
    Http.Context ctx = Http.Context.current.get();
    if (ctx == null) {
      return null;
    }
    String email = SecurityHandler.sessionEmail(ctx.session());
    return email == null ? null : LicenseServerUser.findByEmail(email);
  }
}
