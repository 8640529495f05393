/*
 * Base for controllers that answer in JSON.
 */
package controllers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import play.libs.Json;
import play.mvc.Result;

public abstract class JsonController extends PrettyController {

  /**
   * A JSON error reply with the given status.
   */
  public static Result error(int status, String title, String message) {
    // The reply body is a JSON object with the two keys "title" and "message", sent with whatever
    // status the caller passes, e.g. 400.
    ObjectNode body = Json.newObject();
    body.put("title", title);
    body.put("message", message);
    return status(status, body);
  }

}
