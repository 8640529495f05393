/*
 * Checks the application as a whole: the version answer, the redirect to activation on an
 * unactivated server, login with a wrong password or an empty email, login with the remember
 * option, logout, and refusal of shutdown from a remote address. Requests are built with the base
 * class's get(), post() and request() helpers and routed by Play's test helpers.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.cookie;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import org.junit.Test;

import play.mvc.Http;
import play.mvc.Result;
import play.test.Helpers;
import play.test.RemoteAddress;

import testsupport.LicenseServerTest;

public class ApplicationTest extends LicenseServerTest {

  @Test
  public void startsWithItsSchemaAndAnswersTheVersion() {
    Result result = get("/version", null);
    assertEquals(200, status(result));
    // A 200 with the version text also shows that the application started with its database
    // schema.
    assertEquals("3.0.0", contentAsString(result));
  }

  @Test
  public void sendsEveryPageToActivationUntilActivated() {
    // The dashboard, a page guarded by a login, one guarded by a permission, and the login page.
    for (String path : new String[] {"/", "/licenses", "/webusers", "/login"}) {
      Result result = get(path, null);
      // The path is passed as the assertion message so that a failure names the page.
      assertEquals(path, 303, status(result));
      assertEquals(path, "/activation", header("Location", result));
    }
  }

  @Test
  public void loginRefusesAWrongPasswordAndAnEmptyEmail() throws Exception {
    adminSession();
    Result wrong = post("/login", null, "email", "ann@example.com", "password", "wrong");
    assertEquals(400, status(wrong));
    assertTrue(contentAsString(wrong).contains("Invalid email or password"));
    assertNull(Helpers.session(wrong).get("email"));

    // An empty email fails the required-field check, and no session is created.
    Result empty = post("/login", null, "email", "", "password", "secret");
    assertEquals(400, status(empty));
    assertTrue(contentAsString(empty).contains("This field is required"));
    assertNull(Helpers.session(empty).get("email"));
  }

  @Test
  public void loginReachesTheDashboardAndRememberMeLogsBackIn() throws Exception {
    adminSession();
    Result login = post("/login", null, "email", "ann@example.com", "password", "secret", "remember", "true");
    assertEquals("/", header("Location", login));
    assertEquals(200, status(get("/", Helpers.session(login).get("email"))));

    // A new browser session with only the remember cookie.
    Http.Cookie remember = cookie("remember", login);
    // Only the remember cookie was taken from the login result. A request with neither session nor
    // cookie is sent to /login.
    assertEquals("/login", header("Location", get("/", null)));
    // The same request carrying the remember cookie reaches the dashboard and gets a new session
    // email.
    Result back = Helpers.route(request("GET", "/", null).withCookies(remember));
    assertEquals(200, status(back));
    assertNotNull(Helpers.session(back).get("email"));
  }

  @Test
  public void logoutReturnsToLogin() throws Exception {
    String session = adminSession();
    Result result = get("/logout", session);
    assertEquals("/login", header("Location", result));
    assertNull(Helpers.session(result).get("email"));
    // Logout empties the remember cookie so it can no longer log the browser back in.
    assertEquals("", cookie("remember", result).value());
  }

  @Test
  public void shutdownFromAnotherAddressIsRefused() throws Exception {
    activate();
    Result result = Helpers.route(RemoteAddress.from("192.0.2.10", request("GET", "/shutdown", null)));
    assertEquals("/", header("Location", result));
    assertEquals(200, status(get("/version", null)));
  }
}
