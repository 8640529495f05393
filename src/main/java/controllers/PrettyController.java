/*
 * Base controller adding a helper that answers 200 with any object converted through Play's Json
 * and written as indented JSON.
 */
package controllers;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import play.libs.Json;
import play.mvc.Controller;
import play.mvc.Result;

public abstract class PrettyController extends Controller {

  /**
   * 200 with the object as pretty-printed JSON.
   */
  public static Result json(Object o) {
    try {
      // Serializes in two steps, first into a Jackson tree with Json.toJson and then into
      // pretty-printed text, and marks the reply as application/json.
      return ok(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(Json.toJson(o)))
          .as("application/json");
    } catch (JsonProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

}
