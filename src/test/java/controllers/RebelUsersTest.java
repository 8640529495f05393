/*
 * Checks the users list that IDE clients fill by calling the lease and statistics endpoints, and
 * the block and unblock actions on those users. Licences and groups are stored through the
 * base-class helpers. Client calls go through client and json, and the list page is read as HTML
 * by its data-name attributes.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.header;

import com.talnolio.licensing.LicenseType;

import models.AccessGroup;
import models.Lease;
import models.Product;
import models.RebelUser;
import models.SeatPoolType;
import models.SeatReservation;

import org.junit.Test;

import testsupport.LicenseServerTest;

public class RebelUsersTest extends LicenseServerTest {

  @Test
  public void listsApiClientsByGroupAndProduct() throws Exception {
    String admin = adminSession();
    storeLicense(LicenseType.LS_MANAGED, SeatPoolType.JRebel, 5);
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.XRebel, 5);
    // Two groups on different licence types and products, so that the filters below can tell their
    // users apart.
    AccessGroup managed = group("Managed", LicenseType.LS_MANAGED, Product.JRebel);
    AccessGroup floating = group("Floating", LicenseType.LS_FLOATING, Product.XRebel);
    assertEquals("SUCCESS", client("/agent/leases", managed, "g1", "a@example.com"));
    assertEquals("SUCCESS", client("/agent/leases", floating, "g2", "b@example.com"));
    // 100 redeploys of 36 seconds each add up to 3600 seconds, which the list shows as 1.0 h.
    assertEquals("SUCCESS", client("/agent/statistics", managed, "g1", "a@example.com", "redeploys", "100", "duration", "36"));
    String all = contentAsString(get("/users", admin));
    assertTrue(all.contains("data-name=\"a@example.com\""));
    assertTrue(all.contains("data-name=\"b@example.com\""));
    assertTrue(all.contains("1.0 h"));
    // Filtering by group and product keeps only that group's user.
    String byGroup = contentAsString(get("/users?groupId=" + floating.getId() + "&product=XRebel", admin));
    assertTrue(byGroup.contains("data-name=\"b@example.com\""));
    assertFalse(byGroup.contains("data-name=\"a@example.com\""));
    // groupId=-1 keeps only the user of the managed group, so the floating group's user drops out.
    String allManaged = contentAsString(get("/users?groupId=-1", admin));
    assertTrue(allManaged.contains("data-name=\"a@example.com\""));
    assertFalse(allManaged.contains("data-name=\"b@example.com\""));
    // A product that no client used gives a list with no data-name entries at all.
    assertFalse(contentAsString(get("/users?product=JRebelForAndroid", admin)).contains("data-name="));
  }

  @Test
  public void blockFreesTheSeatAndUnblockRestoresTheUser() throws Exception {
    String admin = adminSession();
    // The licence has a single seat, so whoever takes the freed seat decides who is refused at the
    // end.
    storeLicense(LicenseType.LS_MANAGED, SeatPoolType.JRebel, 1);
    AccessGroup group = group("Team", LicenseType.LS_MANAGED, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "g1", "a@example.com"));
    long id = RebelUser.findByEmail("a@example.com", true).getId();
    // Blocking redirects back to the list and frees the seat: no active reservation and no
    // unexpired lease remain, and the page then offers the unblock link.
    assertEquals("/users", header("Location", post("/users/" + id + "/block", admin)));
    assertTrue(SeatReservation.findAllActive().isEmpty());
    assertEquals(0, Lease.find.where().eq("expired", false).findCount());
    assertTrue(contentAsString(get("/users", admin)).contains("/users/" + id + "/unblock"));
    assertEquals("REBEL_USER_BLOCKED", client("/agent/leases", group, "g1", "a@example.com"));
    // The answer names the blocked user to the client.
    assertEquals("a@example.com", json("/agent/leases", group, "g1", "a@example.com").get("message").asText());
    // The freed single seat goes to a second client.
    assertEquals("SUCCESS", client("/agent/leases", group, "g2", "b@example.com"));
    assertEquals("/users", header("Location", post("/users/" + id + "/unblock", admin)));
    assertTrue(RebelUser.get(id).isActive());
    // Unblocking makes the user active again but does not return the seat. The second client now
    // holds the only seat, so the request answers SEATS_EXHAUSTED.
    assertEquals("SEATS_EXHAUSTED", client("/agent/leases", group, "g1", "a@example.com"));
  }
}
