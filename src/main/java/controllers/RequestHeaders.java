package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import play.mvc.Result;

import views.html.page.RequestHeaderTemplate;

/**
 * The page of the current request's header.
 */
@SubjectPresent
public class RequestHeaders extends BaseController {

  public static Result getHeaders() {
    return ok(RequestHeaderTemplate.render(request()));
  }

}
