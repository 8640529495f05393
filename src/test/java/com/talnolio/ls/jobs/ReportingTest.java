/*
 * Checks that the event messenger job sends usage reports only once usage reporting is allowed in
 * the settings. A separate process, started before all tests, collects whatever the server sends.
 * received() parses what it has collected as a JSON array of entries, each with the request path
 * and the report body. The test runs the job with reporting off and expects nothing, then turns
 * reporting on and inspects three reports, so the two phases must stay in that order.
 */
package com.talnolio.ls.jobs;

import models.Product;
import models.AccessGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;

import java.io.IOException;
import java.nio.file.Files;

import models.SeatPoolType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

import testsupport.LicenseServerTest;

/**
 * Usage reports through the reporting stand-in, which this JVM uses as its HTTP proxy.
 */
public class ReportingTest extends LicenseServerTest {

  /**
   * Shared by all tests of the class; it is started once before them and destroyed after them.
   */
  private static Process stub;

  @BeforeClass
  public static void startStub() throws Exception {
    stub = startStandIn(Files.createTempDirectory("ls-stub").toFile());
  }

  @AfterClass
  public static void stopStub() {
    stub.destroy();
  }

  private static JsonNode received() throws IOException {
    return Json.parse(standInReceived());
  }

  @Test
  public void sendsIdentifyAndStatisticsReportsOnlyWhileReportingIsAllowed() throws Exception {
    String session = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    post("/settings/misc", session, "averageRedeployTime", "146");
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "c1", "c1" + "@example.com"));
    EventMessengerJob.getInstance().run();
    // Waits half a second so that any report the job sent late would already have been collected
    // before asserting that none arrived.
    Thread.sleep(500);
    assertEquals(0, received().size());

    // Posts the same settings form again, now with allowUsageReporting set, so the next job run
    // may send reports.
    post("/settings/misc", session, "allowUsageReporting", "true", "averageRedeployTime", "146");
    EventMessengerJob.getInstance().run();
    JsonNode reports = received();
    assertEquals(3, reports.size());
    assertEquals("/api/v1/identify", reports.get(0).get("path").asText());
    // The identify report carries the administrator's email, the one adminSession() logs in with.
    assertEquals("ann@example.com", reports.get(0).path("report").path("properties").path("$email").asText());
    JsonNode statistics = reports.get(1).get("report");
    assertEquals("/api/v1/track", reports.get(1).get("path").asText());
    assertEquals("Statistics", statistics.get("name").asText());
    // The five seats come from the stored floating license, and the one reserved seat comes from
    // the single lease taken by c1.
    assertEquals(5, statistics.path("properties").path("Seats.JRebel-Floating.Total").asInt());
    assertEquals(1, statistics.path("properties").path("Seats.JRebel-Floating.Reserved").asInt());
    assertEquals(1, statistics.path("properties").path("Groups").asInt());
    assertTrue(reports.get(2).get("report").path("properties").path("Groups.all").asInt() == 1);
  }
}
