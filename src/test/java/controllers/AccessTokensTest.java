/*
 * Drives the group pages through HTTP: creating a group with tokens for one or two products,
 * refusing a group with no active product, renaming it, changing its token limit and subnet,
 * regenerating its token, deleting it, and sending a token by mail. Each test checks the stored
 * models. Through client() it also checks whether an agent holding the group's token can take a
 * lease, so each change is judged by what agents get back as well as by the pages.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.flash;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import com.talnolio.licensing.LicenseType;

import models.AccessGroup;
import models.AccessToken;
import models.Product;
import models.SeatPoolType;
import models.SeatReservation;

import org.junit.Test;

import play.mvc.Result;

import testsupport.LicenseServerTest;

public class AccessTokensTest extends LicenseServerTest {

  @Test
  public void createsGroupWithTokensForTwoProducts() throws Exception {
    String admin = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.XRebel, 5);
    // Tokens are indexed form fields. Only tokens[1] is restricted, so only the XRebel token gets
    // a maxUsers limit of 2.
    Result result = post("/groups", admin, "name", "Team", "licenseType", "0",
        "tokens[0].product", "JRebel", "tokens[0].active", "true",
        "tokens[1].product", "XRebel", "tokens[1].active", "true", "tokens[1].restrictToken", "true", "tokens[1].maxUsers", "2");
    // A successful create answers with a 303 redirect back to the group list.
    assertEquals(303, status(result));
    assertEquals("/groups", header("Location", result));
    AccessGroup group = AccessGroup.allActive().get(0);
    assertEquals("Team", group.getName());
    assertEquals(2, group.getTokens().size());
    assertEquals(Integer.valueOf(2), AccessToken.findByToken(group.getAuthToken(), Product.XRebel).getMaxUsers());
    String page = contentAsString(get("/groups", admin));
    assertTrue(page.contains("title=\"Team\""));
    // The list links each product's users, filtered by this group's id.
    assertTrue(page.contains("/users?product=JRebel&groupId=" + group.getId()));
    assertTrue(page.contains("/users?product=XRebel&groupId=" + group.getId()));
    assertEquals("SUCCESS", client("/agent/leases", group, "g1", "a@example.com"));
  }

  @Test
  public void refusesGroupWithoutProduct() throws Exception {
    String admin = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    // tokens[0].active is left out, so the one listed product is not selected; the form is refused
    // and no group is stored.
    Result unchecked = post("/groups", admin, "name", "Team", "licenseType", "0", "tokens[0].product", "JRebel");
    assertEquals(400, status(unchecked));
    assertTrue(contentAsString(unchecked).contains("Please select at least one product."));
    assertTrue(AccessGroup.allActive().isEmpty());
  }

  @Test
  public void renamesAndChangesLimitsAndSubnetThroughThePopup() throws Exception {
    String admin = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    String tokenId = String.valueOf(group.getTokens().get(0).getId());
    String base = "/groups/" + group.getId();
    Result renamed = post(base + "/name", admin, "name", "Renamed");
    assertEquals(200, status(renamed));
    assertTrue(contentAsString(renamed).contains("\"name\":\"Renamed\""));
    // Two agents take leases so that two users are active on the token before its limit is
    // changed.
    assertEquals("SUCCESS", client("/agent/leases", group, "g1", "a@example.com"));
    assertEquals("SUCCESS", client("/agent/leases", group, "g2", "b@example.com"));
    // A limit of 1 is below the two active users and is refused. The next post, with 2, equals the
    // active count and is accepted.
    Result refused = post(base + "/settings", admin, "tokens[0].id", tokenId, "tokens[0].maxUsers", "1");
    assertEquals(400, status(refused));
    assertTrue(contentAsString(refused).contains("Limit can't be less than currently active users"));
    assertEquals(200, status(post(base + "/settings", admin, "subnetMask", "10.0.0.0/8", "tokens[0].id", tokenId, "tokens[0].maxUsers", "2")));
    group = AccessGroup.findById(group.getId());
    assertEquals("Renamed", group.getName());
    assertEquals(Integer.valueOf(2), group.getTokens().get(0).getMaxUsers());
    String popup = contentAsString(get(base + "/settings", admin));
    assertTrue(popup.contains("Renamed configuration"));
    assertTrue(popup.contains("value=\"10.0.0.0/8\""));
    assertEquals("INVALID_SUBNET", client("/agent/leases", group, "g3", "c@example.com"));
  }

  @Test
  public void regeneratesAndDeletesGroup() throws Exception {
    String admin = adminSession();
    storeLicense(LicenseType.LS_MANAGED, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_MANAGED, Product.JRebel);
    // Kept so the old token can be tried after regeneration; the group object still holds it.
    String oldToken = group.getAuthToken();
    assertEquals("SUCCESS", client("/agent/leases", group, "g1", "a@example.com"));
    Result regenerated = post("/groups/" + group.getId() + "/regenerate", admin, "reason", "leaked");
    assertEquals("/groups", header("Location", regenerated));
    assertEquals("Group token regenerated.", flash(regenerated).get("success"));
    AccessGroup fresh = AccessGroup.findById(group.getId());
    assertNotEquals(oldToken, fresh.getAuthToken());
    // The stale group object sends the old token, which is now refused, while fresh carries the
    // new token and succeeds.
    assertEquals("INVALID_CREDENTIALS", client("/agent/leases", group, "g1", "a@example.com"));
    assertEquals("SUCCESS", client("/agent/leases", fresh, "g1", "a@example.com"));
    Result deleted = post("/groups/" + group.getId() + "/delete", admin);
    assertEquals("Group deleted.", flash(deleted).get("success"));
    assertTrue(AccessGroup.allActive().isEmpty());
    // Deleting the group also leaves no active seat reservation from the lease taken earlier.
    assertTrue(SeatReservation.findAllActive().isEmpty());
    assertFalse(contentAsString(get("/groups", admin)).contains("title=\"Team\""));
    // After deletion even the regenerated token is refused.
    assertEquals("INVALID_CREDENTIALS", client("/agent/leases", fresh, "g1", "a@example.com"));
  }

  @Test
  public void sendingTokenWithoutMailServiceAsksForConfiguration() throws Exception {
    // No mail service is set up in this test application, so sending is answered with 400 and a
    // message asking for one.
    Result result = post("/groups/send", adminSession(), "token", "http://ls/abc", "email", "a@example.com");
    assertEquals(400, status(result));
    assertTrue(contentAsString(result).startsWith("Mail Service not configured."));
  }
}
