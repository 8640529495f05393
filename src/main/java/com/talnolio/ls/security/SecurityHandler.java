/*
 * Deadbolt handler that finds the current user from the session's "email" entry, which a valid
 * "remember" cookie refreshes on every lookup. Requests without a user are sent to login before
 * authorisation. On a failed check, users are sent to activation if the server is not activated,
 * otherwise to login, or to the dashboard with a flash error. The static helpers read and write
 * the same session entry.
 */
package com.talnolio.ls.security;

import be.objectify.deadbolt.core.models.Subject;
import be.objectify.deadbolt.java.AbstractDeadboltHandler;
import be.objectify.deadbolt.java.DynamicResourceHandler;

import com.talnolio.ls.core.ActivationCheck;

import controllers.routes;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import models.LicenseServerUser;

import play.libs.F;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

public class SecurityHandler extends AbstractDeadboltHandler implements com.talnolio.ls.ConfigMarker {

  @Override
  public F.Promise<Result> beforeAuthCheck(Http.Context context) {
    // Requests without valid session credentials or remember cookie are sent to login. A null
    // result lets the authorisation check go on.
    if (getSubject(context) == null) {
      return F.Promise.pure(redirect(routes.Application.login()));
    }
    return F.Promise.pure(null);
  }

  @Override
  public Subject getSubject(Http.Context context) {
    // A valid remember cookie overwrites the session entry before it is read, so a request with an
    // empty session is still recognised.
    Http.Cookie rememberCookie = context.request().cookies().get("remember");
    if (rememberCookie != null) {
      UserCredentials credentials = new UserCredentials(rememberCookie.value());
      if (credentials.isValid()) {
        storeToken(context.session(), credentials);
      }
    }

    final String email = sessionEmail(context.session());
    if (email == null) {
      return null;
    }
    // Records the email as the request's username for the rest of the request.
    context.request().setUsername(email);
    // Can still give null if no user has this email.
    return LicenseServerUser.findByEmail(email);
  }

  @Override
  public F.Promise<Result> onAuthFailure(Http.Context context, String content) {
    // Activation is checked first, so an unactivated server always goes to the activation page,
    // even for users who are logged in.
    if (!ActivationCheck.isActivated()) {
      return F.Promise.pure(redirect(routes.Activation.index()));
    } else if (getSubject(context) == null) {
      return F.Promise.pure(redirect(routes.Application.login()));
    } else {
      Controller.flash("error", "Authentication failure, missing permission");
      return F.Promise.pure(redirect(routes.Dashboard.index()));
    }
  }

  @Override
  public DynamicResourceHandler getDynamicResourceHandler(Http.Context context) {
    // No dynamic rules are handled, so there is no dynamic resource handler.
    return null;
  }

  /**
   * Parses the stored value through UserCredentials and returns null when it is missing or fails
   * validation.
   */
  @Nullable
  public static String sessionEmail(@Nonnull Http.Session session) {
    String email = session.get("email");
    UserCredentials c = new UserCredentials(email);
    if (!c.isValid()) {
      return null;
    }
    return c.getEmail();
  }

  public static void storeUser(@Nonnull Http.Session session, @Nonnull LicenseServerUser user) {
    // Writes the value built by createCredentials under the same "email" key that sessionEmail
    // reads.
    session.put("email", UserCredentials.createCredentials(user));
  }
  private static void storeToken(@Nonnull Http.Session session, @Nonnull UserCredentials userCredentials) {
    session.put("email", userCredentials.credentials);
  }
}
