package testsupport;

import static org.junit.Assert.assertEquals;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import com.fasterxml.jackson.databind.JsonNode;

import models.AccessGroup;

import play.libs.Json;

/**
 * An IDE client of a group made through the groups form: leases and statistics through the API.
 */
public class Agent {

  /** Creates a floating group with a JRebel token through the groups form and returns its auth token. */
  public static String createGroup(String session, String name) {
    assertEquals(303, status(LicenseServerTest.post("/groups", session, "name", name, "licenseType", "0",
        "tokens[0].product", "JRebel", "tokens[0].active", "true")));
    return AccessGroup.find.where().eq("name", name).findUnique().getAuthToken();
  }

  /** Posts an agent API call for the client guid with its user e-mail, asserts the SUCCESS answer and returns it. */
  public static JsonNode call(String path, String token, String guid, String... fields) {
    String[] all = new String[fields.length + 12];
    String[] base = {"token", token, "guid", guid, "username", guid, "clientTime", String.valueOf(System.currentTimeMillis()),
        "product", "JRebel", "definedUserId", guid + "@example.com"};
    System.arraycopy(base, 0, all, 0, 12);
    System.arraycopy(fields, 0, all, 12, fields.length);
    JsonNode answer = Json.parse(contentAsString(LicenseServerTest.post(path, null, all)));
    assertEquals(answer.toString(), "SUCCESS", answer.path("statusCode").asText());
    return answer;
  }
}
