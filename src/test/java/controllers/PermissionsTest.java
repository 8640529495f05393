/*
 * Drives the role and permission pages through routed requests against a freshly started
 * application, and checks both the HTTP answers and the Role and Event rows they leave. Each test
 * first builds an administrator session with adminSession, then creates roles either through the
 * forms or directly with storeUser and the models. The first test follows one role from creation
 * to deletion, and the second checks which requests are refused and with which texts. The third
 * checks which pages turn away a user whose role lacks the permission.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import com.talnolio.licensing.LicenseType;

import java.util.Arrays;

import models.Event;
import models.EventType;
import models.LdapDomain;
import models.License;
import models.Permission;
import models.Role;
import models.SeatPoolType;

import org.junit.Test;

import play.mvc.Result;
import play.test.Helpers;

import testsupport.LicenseServerTest;

public class PermissionsTest extends LicenseServerTest {

  /**
   * Flash error carried by every refused request in this class, whether a page is fetched or a
   * form is posted.
   */
  private static final String MISSING_PERMISSION = "Authentication failure, missing permission";

  @Test
  public void createsRenamesTogglesAndDeletesARole() throws Exception {
    String session = adminSession();
    // The list page shows the Administrator role that adminSession created, and the new-role form
    // is reachable.
    assertTrue(contentAsString(get("/permissions", session)).contains("<h3>Administrator</h3>"));
    assertTrue(contentAsString(get("/permissions/new", session)).contains("placeholder=\"Role name\""));

    // The posted name has spaces around it, so the lookup by the bare name below only succeeds if
    // the name was trimmed; a successful create redirects back to the list.
    assertEquals("/permissions", header("Location", post("/permissions", session, "name", " Viewer ")));
    Role role = Role.find.where().eq("name", "Viewer").findUnique();
    // A newly created role starts with no permissions at all.
    assertTrue(role.getPermissions().isEmpty());
    assertTrue(Event.find.where().eq("type", EventType.ROLE_CREATION).findUnique().getDescription().contains("Viewer"));
    assertTrue(contentAsString(get("/permissions", session)).contains("data-role-id=\"" + role.id + "\""));

    // A rename answers 200 with the stored name as the body, instead of redirecting.
    Result renamed = post("/permissions/" + role.id, session, "name", "Readers");
    assertEquals(200, status(renamed));
    assertEquals("Readers", contentAsString(renamed));
    assertEquals("Readers", Role.find.byId(role.id).getName());

    String id = String.valueOf(role.id);
    // Each update grants or revokes one permission. The stored list keeps the order of granting,
    // so after two grants it is [VIEW_GROUPS_V2, MANAGE_GROUPS_V2], and revoking the first leaves
    // [MANAGE_GROUPS_V2].
    assertEquals(200, status(post("/permissions/update", session, "role", id, "permission", "VIEW_GROUPS_V2", "checked", "true")));
    post("/permissions/update", session, "role", id, "permission", "MANAGE_GROUPS_V2", "checked", "true");
    assertEquals(Arrays.asList(Permission.VIEW_GROUPS_V2, Permission.MANAGE_GROUPS_V2), Role.find.byId(role.id).getPermissions());
    post("/permissions/update", session, "role", id, "permission", "VIEW_GROUPS_V2", "checked", "false");
    assertEquals(Arrays.asList(Permission.MANAGE_GROUPS_V2), Role.find.byId(role.id).getPermissions());

    // Deleting redirects with a success flash, and the removal event carries the renamed name, not
    // the one the role was created with.
    Result deleted = post("/permissions/" + role.id + "/delete", session);
    assertEquals("Role deleted.", Helpers.flash(deleted).get("success"));
    assertNull(Role.find.byId(role.id));
    assertTrue(Event.find.where().eq("type", EventType.ROLE_REMOVAL).findUnique().getDescription().contains("Readers"));
  }

  @Test
  public void refusesDuplicatesChangesToAdministratorAndDeletingAnAssignedRole() throws Exception {
    String session = adminSession();
    // Creating a role named like the built-in Administrator role is refused, and so is a name of
    // only spaces; both report through the flash.
    assertEquals("Role already exists.", Helpers.flash(post("/permissions", session, "name", "Administrator")).get("error"));
    assertEquals("Role name is required.", Helpers.flash(post("/permissions", session, "name", " ")).get("error"));
    Role viewer = storeUser("bob@example.com", "Viewer").getRole();
    // A rename to an existing name answers 400 with the message as the body, matching the
    // plain-body answer of a successful rename.
    Result duplicate = post("/permissions/" + viewer.id, session, "name", "Administrator");
    assertEquals(400, status(duplicate));
    assertEquals("Role already exists.", contentAsString(duplicate));

    // The Administrator role is found by its constant name; renaming it, revoking one of its
    // permissions and deleting it are all refused.
    long adminId = Role.find.where().eq("name", Role.ADMINISTRATOR).findUnique().id;
    assertEquals(400, status(post("/permissions/" + adminId, session, "name", "Boss")));
    Result revoke = post("/permissions/update", session, "role", String.valueOf(adminId), "permission", "MANAGE_ROLES_V2", "checked", "false");
    assertEquals(400, status(revoke));
    assertEquals("The Administrator role cannot be changed.", contentAsString(revoke));
    // After the refused revoke the role still holds every Permission value, in declaration order.
    assertEquals(Arrays.asList(Permission.values()), Role.find.byId(adminId).getPermissions());
    assertEquals("The Administrator role cannot be changed.", Helpers.flash(post("/permissions/" + adminId + "/delete", session)).get("error"));

    // Deleting is refused for a role a web user holds, and also for a role that only an LDAP
    // domain uses as its default.
    String assigned = "The role is assigned to users and cannot be deleted.";
    assertEquals(assigned, Helpers.flash(post("/permissions/" + viewer.id + "/delete", session)).get("error"));
    Role ldapRole = new Role();
    ldapRole.setName("Directory users");
    ldapRole.save();
    LdapDomain domain = new LdapDomain();
    domain.setName("example");
    domain.setDefaultRole(ldapRole);
    domain.save();
    assertEquals(assigned, Helpers.flash(post("/permissions/" + ldapRole.id + "/delete", session)).get("error"));
    // Three roles remain (Administrator, Viewer and Directory users), so none of the refused
    // requests added or removed a role.
    assertEquals(3, Role.find.findCount());
  }

  @Test
  public void aRoleWithoutAPermissionIsTurnedAwayFromItsPages() throws Exception {
    // The administrator session is kept so that it can grant a permission at the end.
    String ann = adminSession();
    // The user's role holds only VIEW_GROUPS_V2.
    Role viewer = storeUser("bob@example.com", "Viewer", Permission.VIEW_GROUPS_V2).getRole();
    String bob = login("bob@example.com", "secret");
    // Each page redirects to the root with the missing-permission flash. The path is the assertion
    // message, so a failure names the page.
    for (String path : new String[] {"/webusers", "/webusers/new", "/permissions", "/groups", "/ldap",
        "/settings/mail", "/settings/ip", "/settings/misc", "/settings/backup"}) {
      Result result = get(path, bob);
      assertEquals(path, "/", header("Location", result));
      assertEquals(path, MISSING_PERMISSION, Helpers.flash(result).get("error"));
    }
    // The refused posts changed nothing: the role count stays at two, Administrator and Viewer.
    assertEquals(MISSING_PERMISSION, Helpers.flash(post("/permissions", bob, "name", "Mine")).get("error"));
    assertEquals(MISSING_PERMISSION, Helpers.flash(post("/webusers/1/delete", bob)).get("error"));
    assertEquals(2, Role.find.findCount());
    // Every user sees the licences the main menu links; changing them needs the configuration permission.
    License license = storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 10);
    assertEquals(200, status(get("/licenses", bob)));
    assertEquals(MISSING_PERMISSION, Helpers.flash(post("/licenses", bob)).get("error"));
    assertEquals(MISSING_PERMISSION, Helpers.flash(post("/licenses/" + license.id + "/delete", bob)).get("error"));
    assertEquals(1, License.find.findCount());
    // The root and the profile pages still open for this user, while a request with no session is
    // sent to the login page.
    assertEquals(200, status(get("/", bob)));
    assertEquals(200, status(get("/profile", bob)));
    assertEquals("/login", header("Location", get("/permissions", null)));

    // The permission granted through the administrator's session applies to the user's existing
    // session, without a new login.
    post("/permissions/update", ann, "role", String.valueOf(viewer.id), "permission", "MANAGE_ROLES_V2", "checked", "true");
    assertEquals(200, status(get("/permissions", bob)));
  }
}
