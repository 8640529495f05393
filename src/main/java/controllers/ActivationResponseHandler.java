/*
 * Turns the back end's HTTP reply to an activation request into a page result, and is used as a
 * mapping function through apply. A reply with the exact JSON content type, or any status other
 * than 200, counts as a failure. The failure is logged, a generic activation error is added to the
 * shared form, and the page is rendered as a bad request. Otherwise the body is passed to
 * Activation.activate, which either yields form errors to show or leads to a redirect to the
 * activation index.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.ls.util.FormErrors;

import play.data.Form;
import play.libs.F;
import play.libs.ws.WSResponse;
import play.mvc.Result;
import play.mvc.Results;

import views.html.activation.ActivationPage;

/* default */
final class ActivationResponseHandler implements F.Function<WSResponse, Result> {
  final Form form;

  ActivationResponseHandler(Form form) {
    this.form = form;
  }

  public Result handleActivationResponse(WSResponse response) {
    // The content type is checked before the status, so a JSON reply is an error even with status
    // 200; the match is exact, so a header such as "application/json; charset=UTF-8" falls through
    // to the status check.
    if ("application/json; charset=utf8".equals(response.getHeader("Content-Type"))) {
      return handleJsonError(response);
    } else if (response.getStatus() != 200) {
      return handleHttpError(response);
    }

    Form form = Activation.activate(this.form, response.getBody(), true);
    if (form.hasErrors()) {
      return PrettyController.badRequest(ActivationPage.render(form));
    }
    return Results.redirect(routes.Activation.index());
  }

  private Result handleJsonError(WSResponse response) {
    // path never returns null: a missing "revalidate" yields a missing node, and the loop then
    // runs zero times.
    JsonNode revalidations = response.asJson().path("revalidate");
    for (JsonNode revalidation : revalidations) {
      String msg = revalidation.path("message").textValue();
      Activation.log.warn("Northwind back-end returned error during activation: \"{}\"", msg);
    }

    FormErrors.addError(form, "", Activation.ACTIVATION_FAILED_MESSAGE);
    return PrettyController.badRequest(ActivationPage.render(form));
  }

  private Result handleHttpError(WSResponse response) {
    Activation.log.warn("Northwind back-end error during activation. status: {}, body: '{}'", response.getStatus(), response.getBody());
    FormErrors.addError(form, "", Activation.ACTIVATION_FAILED_MESSAGE);
    return PrettyController.badRequest(ActivationPage.render(form));
  }

  /**
   * @see #handleActivationResponse(play.libs.ws.WSResponse)
   */
  @Override
  public Result apply(WSResponse response) {
    return handleActivationResponse(response);
  }
}
