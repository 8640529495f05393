/*
 * Drives the agent lease endpoints end to end and checks both the JSON statusCode answers and the
 * rows left in the database. Each test prepares server state first, usually with activate or
 * adminSession, storeLicense for a seat pool and group for an access group. It then sends client
 * requests, each identified by a guid and a definedUserId email. Requests within a test depend on
 * one another, because earlier leases and reservations use up seats that later requests compete
 * for.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;

import models.AccessGroup;
import models.Lease;
import models.Product;
import models.SeatPoolType;
import models.SeatReservation;
import models.Statistics;

import org.junit.Test;

import play.libs.Json;

import testsupport.LicenseServerTest;

public class LeasesTest extends LicenseServerTest {

  /**
   * Posts the fields exactly as given, with no session, and returns only the statusCode text of
   * the reply. Unlike client, which always takes a group, a guid and an email, this lets a test
   * leave out the token, guid, product or email one at a time.
   */
  private static String answer(String path, String... fields) {
    return Json.parse(contentAsString(post(path, null, fields))).get("statusCode").asText();
  }

  @Test
  public void refusesRequestsWithoutTokenGuidProductOrValidEmail() throws Exception {
    activate();
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    String token = group.getAuthToken();
    // With no token, and then with a token the server does not know, the answer is
    // INVALID_CREDENTIALS. A known token without a guid gives MISSING_CREDENTIALS instead.
    assertEquals("INVALID_CREDENTIALS", answer("/agent/leases", "guid", "g1", "product", "JRebel", "definedUserId", "a@example.com"));
    assertEquals("INVALID_CREDENTIALS", answer("/agent/leases", "token", "unknown", "guid", "g1", "product", "JRebel", "definedUserId", "a@example.com"));
    assertEquals("MISSING_CREDENTIALS", answer("/agent/leases", "token", token, "product", "JRebel", "definedUserId", "a@example.com"));
    assertEquals("MISSING_PRODUCT", answer("/agent/leases", "token", token, "guid", "g1", "definedUserId", "a@example.com"));
    // The group was made for a different product, and asking for a product its token does not
    // cover is answered SEATS_EXHAUSTED rather than MISSING_PRODUCT.
    assertEquals("SEATS_EXHAUSTED", answer("/agent/leases", "token", token, "guid", "g1", "product", "XRebel", "definedUserId", "a@example.com"));
    assertEquals("EMAIL_REQUIRED", answer("/agent/leases", "token", token, "guid", "g1", "product", "JRebel"));
    // A definedUserId that is present but not shaped like an address gets its own code.
    assertEquals("INVALID_EMAIL", client("/agent/leases", group, "g1", "not-an-email"));
    // None of the refused requests may leave a lease row behind.
    assertEquals(0, Lease.find.findCount());
  }

  @Test
  public void grantsFloatingLeasesUntilTokenLimitOrSeatsRunOut() throws Exception {
    activate();
    // Three floating seats in total: one goes to the limited group and two to the open group, so
    // the fourth request overall is refused.
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 3);
    AccessGroup limited = group("Limited", LicenseType.LS_FLOATING, Product.JRebel);
    // The limited group's first token is capped at one user and saved before any request. Its
    // second client is therefore refused even though two of the three seats are still free.
    limited.getTokens().get(0).setMaxUsers(1);
    limited.getTokens().get(0).save();
    AccessGroup open = group("Open", LicenseType.LS_FLOATING, Product.JRebel);
    JsonNode first = json("/agent/leases", limited, "g1", "a@example.com");
    assertEquals("SUCCESS", first.get("statusCode").asText());
    assertEquals("SEATS_EXHAUSTED", client("/agent/leases", limited, "g2", "b@example.com"));
    assertEquals("SUCCESS", client("/agent/leases", open, "g2", "b@example.com"));
    assertEquals("SUCCESS", client("/agent/leases", open, "g3", "c@example.com"));
    // g1 on the limited group plus g2 and g3 on the open group fill all three seats, so g4 is
    // refused although its own group has no cap.
    assertEquals("SEATS_EXHAUSTED", client("/agent/leases", open, "g4", "d@example.com"));
    // A client already holding a lease renews the same one while the seats are all taken.
    assertEquals(first.get("id"), json("/leases", limited, "g1", "a@example.com").get("id"));
    // Only three unexpired rows exist, so the renewal reused g1's lease instead of adding a
    // fourth.
    assertEquals(3, Lease.find.where().eq("expired", false).findCount());
  }

  @Test
  public void limitsOfflineLeasesToOneToFifteenDaysUnlessForbidden() throws Exception {
    // The admin session returned here is also what the settings post further down needs.
    String admin = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    // One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, matching the units of validFrom and
    // validUntil.
    long day = 24 * 3600 * 1000L;
    JsonNode lease = json("/agent/leases", group, "g1", "a@example.com", "offline", "true", "offlineDays", "30");
    assertTrue(lease.get("offline").asBoolean());
    // Thirty requested days are cut to fifteen: validUntil minus validFrom is 15 × 86,400,000 =
    // 1,296,000,000 ms.
    assertEquals(15 * day, lease.get("validUntil").asLong() - lease.get("validFrom").asLong());
    lease = json("/agent/leases", group, "g2", "b@example.com", "offline", "true", "offlineDays", "0");
    // Zero requested days are raised to the one-day minimum.
    assertEquals(day, lease.get("validUntil").asLong() - lease.get("validFrom").asLong());
    // The settings form answers with a 303 redirect once the forbidOfflineTokens flag is stored.
    assertEquals(303, status(post("/settings/misc", admin, "forbidOfflineTokens", "true")));
    assertEquals("OFFLINE_LEASES_FORBIDDEN", client("/agent/leases", group, "g3", "c@example.com", "offline", "true", "offlineDays", "3"));
    // With offline leases forbidden, the same group still gets an ordinary lease for g3; only the
    // offline request was refused.
    assertEquals("SUCCESS", client("/agent/leases", group, "g3", "c@example.com"));
  }

  @Test
  public void reservesManagedSeatKeepsItForItsUserAndFreesItOnReactivation() throws Exception {
    activate();
    // A single managed seat, so every other machine competes with g1, and later with g2, for it.
    storeLicense(LicenseType.LS_MANAGED, SeatPoolType.JRebel, 1);
    AccessGroup group = group("Team", LicenseType.LS_MANAGED, Product.JRebel);
    // A first reservation takes the free seat; asking again keeps it for the same machine only.
    assertEquals("SUCCESS", client("/agent/leases/reserve", group, "g1", "a@example.com"));
    assertEquals(1, SeatReservation.findAllActive().size());
    assertEquals("SUCCESS", client("/agent/leases", group, "g1", "a@example.com"));
    assertEquals("SUCCESS", client("/agent/leases/reserve", group, "g1", "a@example.com"));
    // g2 is a different user, so while g1 holds the only seat it is refused both a reservation and
    // a plain lease.
    assertEquals("SEATS_EXHAUSTED", client("/agent/leases/reserve", group, "g2", "b@example.com"));
    assertEquals("SEATS_EXHAUSTED", client("/agent/leases", group, "g2", "b@example.com"));
    // The client re-activated under another user: its old user's only seat is freed.
    assertEquals("SUCCESS", client("/agent/reactivate", group, "g4", "new@example.com", "oldGuid", "g1"));
    assertTrue(SeatReservation.findAllActive().isEmpty());
    // The freed seat goes to g2's plain lease. That lease also creates the reservation which the
    // last assertion reads back, since g2 never reserved successfully.
    assertEquals("SUCCESS", client("/agent/leases", group, "g2", "b@example.com"));
    // The same user on another machine is asked before the seat moves.
    assertEquals("SEAT_RESERVED", client("/agent/leases/reserve", group, "g3", "b@example.com"));
    // After the SEAT_RESERVED answer the reservation stays on g2.
    assertEquals("g2", SeatReservation.findAllActive().get(0).getRebelClient().getGuid());
  }

  @Test
  public void reactivationKeepsAnOfflineSeatThatStillServesFloatingLeases() throws Exception {
    activate();
    storeLicense(LicenseType.LS_MANAGED, SeatPoolType.JRebel, 1);
    // Besides the single managed seat, one floating seat is stored for the floating group created
    // at the end.
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 1);
    AccessGroup managed = group("Team", LicenseType.LS_MANAGED, Product.JRebel);
    // Two machines of one user come first, so the next client's id differs from its user's id.
    assertEquals("SUCCESS", client("/agent/status", managed, "x1", "x@example.com"));
    assertEquals("SUCCESS", client("/agent/status", managed, "x2", "x@example.com"));
    // z1 asks for an offline lease on the managed group. If offline comes back false, the
    // assertion message prints the whole reply.
    JsonNode offline = json("/agent/leases", managed, "z1", "z@example.com", "offline", "true");
    assertTrue(offline.toString(), offline.get("offline").asBoolean());
    assertEquals("SUCCESS", client("/agent/reactivate", managed, "z2", "new@example.com", "oldGuid", "z1"));
    // In the previous test, reactivating away from an online client freed its seat; here z1, which
    // holds an offline lease, keeps its reservation.
    assertEquals("z1", SeatReservation.findAllActive().get(0).getRebelClient().getGuid());
    // An active user holding a managed seat is served on a floating group too.
    AccessGroup floating = group("Floating", LicenseType.LS_FLOATING, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", floating, "z1", "z@example.com"));
  }

  @Test
  public void updatesAndDeletesOnlyTheClientsOwnLease() throws Exception {
    activate();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    // g1's lease id, kept as text to build the per-lease paths below.
    String id = json("/agent/leases", group, "g1", "a@example.com").get("id").asText();
    assertEquals("SUCCESS", client("/agent/leases", group, "g2", "b@example.com"));
    // Another client asking to renew g1's lease by id is told LEASE_EXPIRED, and its delete is
    // answered 404, so a foreign lease is neither renewed nor removed.
    assertEquals("LEASE_EXPIRED", client("/agent/leases/" + id, group, "g2", "b@example.com"));
    assertEquals(404, status(post("/agent/leases/" + id + "/delete", null, "token", group.getAuthToken(), "guid", "g2",
        "product", "JRebel", "definedUserId", "b@example.com", "clientTime", "1")));
    // The owner renews through the unprefixed /leases path and gets the same id back.
    assertEquals(id, json("/leases/" + id, group, "g1", "a@example.com").get("id").asText());
    assertEquals("SUCCESS", client("/leases/" + id + "/delete", group, "g1", "a@example.com"));
    // Deleting marks the row expired instead of removing it: exactly one row with that id and
    // expired = true remains.
    assertEquals(1, Lease.find.where().idEq(Long.valueOf(id)).eq("expired", true).findCount());
    // Once deleted, the lease cannot be renewed even by its owner.
    assertEquals("LEASE_EXPIRED", client("/agent/leases/" + id, group, "g1", "a@example.com"));
  }

  @Test
  public void storesStatisticsAndAnswersLicenseStatus() throws Exception {
    activate();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "g1", "a@example.com"));
    assertEquals("SUCCESS", client("/agent/statistics", group, "g1", "a@example.com", "redeploys", "4", "duration", "30"));
    // A non-numeric redeploys value is rejected with 400 and stores nothing, so the total below
    // stays at 1.
    assertEquals(400, status(post("/statistics", null, "token", group.getAuthToken(), "guid", "g1",
        "definedUserId", "a@example.com", "clientTime", "1", "redeploys", "many")));
    assertEquals(1, Statistics.getTotalCount());
    // Hours saved times 3600 gives seconds. Here 4 redeploys × 30 = 120, so the stored figure is
    // 120 / 3600 ≈ 0.0333 hours, checked with a 0.001 tolerance.
    assertEquals(120, Statistics.getHoursSavedLastWeek(Product.JRebel) * 3600, 0.001);
    JsonNode status = json("/agent/status", group, "g1", "a@example.com");
    assertEquals("SUCCESS", status.get("statusCode").asText());
    assertEquals("Example Org", status.get("company").asText());
    // Besides SUCCESS, the status answer reports a company and a non-null serverGuid.
    assertFalse(status.get("serverGuid").isNull());
  }
}
