/*
 * Covers the activation flow of an unactivated server. It tests the online form, which posts
 * registration data through the HTTP proxy to a process that refuses it. It also tests the offline
 * form with a code, the required fields on both forms, and the form that creates the first
 * administrator once activate() has run. The backend process is shared by all tests of the class,
 * and the requests it collected are read with standInReceived().
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import com.talnolio.ls.core.ActivationStore;

import java.nio.file.Files;

import models.LicenseServerUser;
import models.Role;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import play.mvc.Result;
import play.test.Helpers;

import testsupport.LicenseServerTest;

public class ActivationTest extends LicenseServerTest {

  /**
   * Started before the first test and destroyed after the last.
   */
  private static Process backend;

  /** The registration stand-in, reached as the JVM's HTTP proxy. */
  @BeforeClass
  public static void startBackend() throws Exception {
    backend = startStandIn(Files.createTempDirectory("backend").toFile());
  }

  @AfterClass
  public static void stopBackend() {
    backend.destroy();
  }

  @Test
  public void onlineActivationEndsInTheBackendsRefusal() throws Exception {
    assertEquals(200, status(get("/activation", null)));
    Result result = post("/activation", null, "email", "ann@example.com", "firstName", "Ann", "lastName", "Lee", "company", "Example Org");
    assertEquals(400, status(result));
    assertTrue(contentAsString(result).contains("Activation failed on northwind.example backend."));
    // The collected request shows the email field as sent, with its value in a JSON list.
    String received = standInReceived();
    assertTrue(received.contains("\"email\": [\"ann@example.com\"]"));
    // A refused activation leaves the server unactivated.
    assertFalse(ActivationStore.isActivated());
  }

  @Test
  public void offlineActivationRefusesAMadeUpCode() {
    // A made-up code that the server does not accept as an activation code.
    Result result = post("/activation/offline", null, "code", "bm90IGFuIGFjdGl2YXRpb24gY29kZQ==");
    assertEquals(400, status(result));
    assertTrue(contentAsString(result).contains("Invalid activation code."));
    assertFalse(ActivationStore.isActivated());
  }

  @Test
  public void emptyActivationFormsShowTheRequiredFields() {
    Result online = post("/activation", null);
    assertEquals(400, status(online));
    assertTrue(contentAsString(online).contains("This field is required"));
    Result offline = post("/activation/offline", null);
    assertEquals(400, status(offline));
    assertTrue(contentAsString(offline).contains("This field is required"));
  }

  @Test
  public void adminFormCreatesTheFirstAdministratorAndLogsIn() throws Exception {
    activate();
    // Once the server is activated, the activation page redirects to the administrator form, which
    // shows the email used for activation.
    assertEquals("/activation/admin", header("Location", get("/activation", null)));
    assertTrue(contentAsString(get("/activation/admin", null)).contains("ann@example.com"));

    Result result = post("/activation/admin", null, "email", "ann@example.com", "password", "secret", "confirmPassword", "secret");
    assertEquals("/", header("Location", result));
    assertEquals(Role.ADMINISTRATOR, LicenseServerUser.findByEmail("ann@example.com").getRole().getName());
    // The session email is handed to get() so the next request is logged in as the new
    // administrator.
    String session = Helpers.session(result).get("email");
    assertEquals(200, status(get("/", session)));
  }

  @Test
  public void adminFormRefusesAMismatchedConfirmationAndASecondAdministrator() throws Exception {
    activate();
    Result mismatched = post("/activation/admin", null, "email", "ann@example.com", "password", "secret", "confirmPassword", "other");
    assertEquals(400, status(mismatched));
    assertTrue(contentAsString(mismatched).contains("Passwords do not match."));
    assertNull(LicenseServerUser.findByEmail("ann@example.com"));

    // adminSession() creates an administrator, so the later post to the admin form is turned away.
    adminSession();
    Result second = post("/activation/admin", null, "email", "bob@example.com", "password", "secret", "confirmPassword", "secret");
    // The second form is redirected to the dashboard without logging in or creating the user.
    assertEquals("/", header("Location", second));
    assertNull(Helpers.session(second).get("email"));
    assertNull(LicenseServerUser.findByEmail("bob@example.com"));
  }
}
