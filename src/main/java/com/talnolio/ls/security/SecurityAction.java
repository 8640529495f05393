package com.talnolio.ls.security;

import be.objectify.deadbolt.core.models.Permission;
import be.objectify.deadbolt.core.models.Subject;

import controllers.routes;

import play.libs.F;
import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;

/**
 * Checks the permission named by PermissionRequired (none when used through a plain With), and turns a
 * SecurityException into a redirect with its message.
 */
public class SecurityAction extends Action<PermissionRequired> {

  @Override
  public F.Promise<Result> call(Http.Context ctx) throws Throwable {
    // Through a plain With, Play hands over the With annotation itself: then no permission is checked.
    if (((Object) configuration) instanceof PermissionRequired) {
      SecurityHandler handler = new SecurityHandler();
      Subject user = handler.getSubject(ctx);
      if (user == null) {
        // Until activation is done this goes to the activation page, else to login.
        return handler.onAuthFailure(ctx, null);
      }
      if (!hasPermission(user, configuration.value().getValue())) {
        ctx.flash().put("error", "Authentication failure, missing permission");
        return F.Promise.pure(redirect(routes.Dashboard.index()));
      }
    }
    try {
      return delegate.call(ctx);
    } catch (SecurityException e) {
      ctx.flash().put("error", e.getMessage());
      return F.Promise.pure(redirect(e.getRedirectTo()));
    }
  }

  private static boolean hasPermission(Subject user, String permission) {
    for (Permission p : user.getPermissions()) {
      if (permission.equals(p.getValue())) {
        return true;
      }
    }
    return false;
  }
}
