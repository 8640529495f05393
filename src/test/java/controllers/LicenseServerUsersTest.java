package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import models.Event;
import models.EventType;
import models.LicenseServerUser;
import models.Permission;
import models.Role;

import org.junit.Test;

import play.mvc.Result;
import play.test.Helpers;

import testsupport.LicenseServerTest;

public class LicenseServerUsersTest extends LicenseServerTest {

  @Test
  public void createsListsAndEditsAUser() throws Exception {
    String session = adminSession();
    // A permission set named Viewer is created first so that it shows up as a role option on the
    // new-user form and can be assigned.
    post("/permissions", session, "name", "Viewer");
    assertTrue(contentAsString(get("/webusers/new", session)).contains(">Viewer</option>"));

    Result created = post("/webusers", session, "email", "bob@example.com", "password", "pw1", "confirmPassword", "pw1", "role", "Viewer");
    assertEquals("/webusers", header("Location", created));
    LicenseServerUser bob = LicenseServerUser.findByEmail("bob@example.com");
    assertEquals("Viewer", bob.getRole().getName());
    // A newly created user gets an API token straight away.
    assertNotNull(bob.getApiToken());
    // findUnique relies on exactly one USER_CREATION event existing, the one for Bob, and that
    // event names his email.
    assertTrue(Event.find.where().eq("type", EventType.USER_CREATION).findUnique().getDescription().contains("bob@example.com"));
    assertNotNull(login("bob@example.com", "pw1"));

    String list = contentAsString(get("/webusers", session));
    assertTrue(list.contains("<td>bob@example.com</td>"));
    assertTrue(list.contains("<td>Viewer</td>"));
    assertTrue(list.contains("/webusers/" + bob.id + "/delete"));
    // No delete button for oneself.
    assertFalse(list.contains("/webusers/" + LicenseServerUser.findByEmail("ann@example.com").id + "/delete"));

    // The edit form is prefilled with the stored email.
    assertTrue(contentAsString(get("/webusers/" + bob.id, session)).contains("value=\"bob@example.com\""));
    // Editing with a new password and the administrator role redirects to the list, changes the
    // role, and makes the old password fail.
    Result edited = post("/webusers/" + bob.id, session, "email", "bob@example.com", "password", "pw2", "confirmPassword", "pw2", "role", Role.ADMINISTRATOR);
    assertEquals("/webusers", header("Location", edited));
    assertEquals(Role.ADMINISTRATOR, LicenseServerUser.findByEmail("bob@example.com").getRole().getName());
    assertNull(login("bob@example.com", "pw1"));
    // Without a password the role changes and the password stays.
    post("/webusers/" + bob.id, session, "email", "bob@example.com", "password", "", "confirmPassword", "", "role", "Viewer");
    assertEquals("Viewer", LicenseServerUser.findByEmail("bob@example.com").getRole().getName());
    assertNotNull(login("bob@example.com", "pw2"));
  }

  @Test
  public void createRefusesAUsedEmailAndMissingOrMismatchedPasswords() throws Exception {
    String session = adminSession();
    // Each refused form returns 400 and re-renders the page with its error text. The final count
    // of 1 shows that none of them stored a user.
    Result used = post("/webusers", session, "email", "ann@example.com", "password", "pw", "confirmPassword", "pw", "role", Role.ADMINISTRATOR);
    assertEquals(400, status(used));
    assertTrue(contentAsString(used).contains("User already exists."));

    Result mismatched = post("/webusers", session, "email", "bob@example.com", "password", "pw", "confirmPassword", "other", "role", Role.ADMINISTRATOR);
    assertEquals(400, status(mismatched));
    assertTrue(contentAsString(mismatched).contains("Passwords do not match."));

    // An empty password is refused on creation, whereas on edit it keeps the old password.
    Result missing = post("/webusers", session, "email", "bob@example.com", "password", "", "confirmPassword", "", "role", Role.ADMINISTRATOR);
    assertEquals(400, status(missing));
    assertTrue(contentAsString(missing).contains("This field is required"));
    assertEquals(1, LicenseServerUser.getTotalCount());
  }

  @Test
  public void theLastAdministratorKeepsTheRoleAndNobodyDeletesThemselves() throws Exception {
    String ann = adminSession();
    long annId = LicenseServerUser.findByEmail("ann@example.com").id;
    // Bob's role, User managers, holds only the user-management permission, so he can manage users
    // but is not an administrator.
    LicenseServerUser bob = storeUser("bob@example.com", "User managers", Permission.MANAGE_USERS_V2);

    // As the only administrator, Ann is not even offered the User managers role on her own edit
    // form.
    assertFalse(contentAsString(get("/webusers/" + annId, ann)).contains(">User managers</option>"));
    // Posting the demotion anyway is refused with 400, and her role stays administrator.
    Result demoted = post("/webusers/" + annId, ann, "email", "ann@example.com", "role", "User managers");
    assertEquals(400, status(demoted));
    assertTrue(contentAsString(demoted).contains("Cannot remove the last user from the administrator role."));
    assertEquals(Role.ADMINISTRATOR, LicenseServerUser.find.byId(annId).getRole().getName());
    // Saving one's own new password renews one's own session.
    Result kept = post("/webusers/" + annId, ann, "email", "ann@example.com", "password", "pw", "confirmPassword", "pw", "role", Role.ADMINISTRATOR);
    assertEquals("/webusers", header("Location", kept));
    // The renewed session is read from the response and replaces ann; the next page must still
    // load with 200.
    ann = Helpers.session(kept).get("email");
    assertEquals(200, status(get("/webusers", ann)));

    // Bob logs in with the password secret, as stored by storeUser.
    String bobSession = login("bob@example.com", "secret");
    // Although Bob may manage users, deleting the last administrator and deleting himself are both
    // refused with a flash error, so both users remain.
    assertEquals("Cannot delete the last administrator.", Helpers.flash(post("/webusers/" + annId + "/delete", bobSession)).get("error"));
    assertEquals("You cannot delete yourself.", Helpers.flash(post("/webusers/" + bob.id + "/delete", bobSession)).get("error"));
    assertEquals(2, LicenseServerUser.getTotalCount());

    // Bob's own events outlive him.
    post("/webusers", bobSession, "email", "carl@example.com", "password", "pw", "confirmPassword", "pw", "role", "User managers");
    // Deleting Bob records a USER_REMOVAL event naming him. The USER_CREATION event he caused for
    // Carl remains, with its user link cleared.
    Result deleted = post("/webusers/" + bob.id + "/delete", ann);
    assertEquals("User deleted.", Helpers.flash(deleted).get("success"));
    assertNull(LicenseServerUser.findByEmail("bob@example.com"));
    assertTrue(Event.find.where().eq("type", EventType.USER_REMOVAL).findUnique().getDescription().contains("bob@example.com"));
    assertNull(Event.find.where().eq("type", EventType.USER_CREATION).findUnique().getUser());
  }

  @Test
  public void profileChangesThePasswordRenewsTheApiKeyAndSavesNotifications() throws Exception {
    String session = adminSession();
    // The profile page shows the current API token; posting to /profile/apikey replaces it, and
    // the reply shows the new one.
    String oldToken = LicenseServerUser.findByEmail("ann@example.com").getApiToken();
    assertTrue(contentAsString(get("/profile", session)).contains(oldToken));
    Result key = post("/profile/apikey", session);
    String newToken = LicenseServerUser.findByEmail("ann@example.com").getApiToken();
    assertNotEquals(oldToken, newToken);
    assertTrue(contentAsString(key).contains(newToken));

    // The password form is posted with email and role fields too; mismatched passwords return 400.
    Result mismatched = post("/profile/password", session, "email", "ann@example.com", "role", Role.ADMINISTRATOR, "password", "a", "confirmPassword", "b");
    assertEquals(400, status(mismatched));
    assertTrue(contentAsString(mismatched).contains("Passwords do not match."));
    Result changed = post("/profile/password", session, "email", "ann@example.com", "role", Role.ADMINISTRATOR, "password", "new-secret", "confirmPassword", "new-secret");
    assertEquals("/profile", header("Location", changed));
    // The reply's session replaces the old one and must still open the profile.
    session = Helpers.session(changed).get("email");
    assertEquals(200, status(get("/profile", session)));
    assertNull(login("ann@example.com", "secret"));
    assertNotNull(login("ann@example.com", "new-secret"));

    // Sending the checkbox field sets the expiration notification flag, and the page then renders
    // the box checked.
    assertEquals("/profile", header("Location", post("/profile/notifications", session, "licenseExpirationNotification", "true")));
    assertTrue(LicenseServerUser.findByEmail("ann@example.com").isLicenseExpirationNotification());
    assertTrue(contentAsString(get("/profile", session)).contains("value=\"true\" checked=\"checked\""));
    // A post without the field clears the flag, just as an unchecked browser checkbox sends
    // nothing.
    post("/profile/notifications", session);
    assertFalse(LicenseServerUser.findByEmail("ann@example.com").isLicenseExpirationNotification());
  }
}
