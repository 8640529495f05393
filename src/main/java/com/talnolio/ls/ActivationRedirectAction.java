/*
 * Play action that ignores the incoming request and answers at once with a redirect to the
 * activation controller's index route, wrapped in an already-completed promise.
 */
package com.talnolio.ls;

import play.libs.F;
import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Results;

/**
 * Redirects every request to the activation page.
 *
 */
class ActivationRedirectAction extends Action.Simple {

  private final Global global;

  ActivationRedirectAction(Global global) {
    this.global = global;
  }

  @Override
  public F.Promise<Result> call(Http.Context ctx) {
    return F.Promise.pure(Results.redirect(controllers.routes.Activation.index()));
  }

}
