/*
 * Play action that rejects every request it wraps: it logs the caller's remote address and path
 * through Global's logger, then returns an already-completed 403 Forbidden result.
 */
package com.talnolio.ls;

import play.libs.F;
import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Results;

class IpRestrictionAction extends Action.Simple {

  private final Global global;

  IpRestrictionAction(Global global) {
    this.global = global;
  }

  @Override
  public F.Promise<Result> call(Http.Context ctx) {
    Http.Request req = ctx.request();
    Global.LOG.info("Forbidden GUI request from remote address " + req.remoteAddress() + " to path " + req.path());
    return F.Promise.pure(Results.forbidden("Unaccepted IP address"));
  }

}
