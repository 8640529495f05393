/*
 * Checks that the /dev endpoints answer only while the rebel.ls.enableDevApi system property is
 * true. With the property cleared, every status, report, redeploy-row and job path returns 404.
 * With it set, they return the status text, the identify and statistics reports, one statistics
 * row, and a successful run of each job. The property is set after the application has started, so
 * it is read per request.
 */
package controllers;

import models.Product;
import models.AccessGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import com.avaje.ebean.Ebean;
import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;

import models.SeatPoolType;
import models.Statistics;

import org.junit.After;
import org.junit.Test;

import play.libs.Json;

import testsupport.LicenseServerTest;

public class D3v3l0pmentTest extends LicenseServerTest {

  /**
   * Job names appended to /dev/jobs/; the same list is checked with the flag off and with it on.
   */
  private static final String[] JOBS = {"seats", "redeploys", "aggregator", "invalidator", "purger"};

  /**
   * System properties are JVM-wide, so the flag is cleared after each test to keep it from
   * enabling the endpoints in later tests.
   */
  @After
  public void clearFlag() {
    System.clearProperty("rebel.ls.enableDevApi");
  }

  @Test
  public void answersOnlyWithItsFlag() throws Exception {
    String session = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "c1", "c1" + "@example.com"));
    assertEquals("SUCCESS", client("/agent/statistics", group, "c1", "c1" + "@example.com", "redeploys", "4", "duration", "30"));
    // Id of the single statistics row written by the report above, used in the /dev/redeploy path.
    long statistics = Statistics.find.all().get(0).id;

    for (String path : new String[] {"/dev/status", "/dev/identify", "/dev/statistics", "/dev/redeploy/" + statistics}) {
      assertEquals(path, 404, status(get(path, null)));
    }
    for (String job : JOBS) {
      assertEquals(job, 404, status(get("/dev/jobs/" + job, null)));
    }

    System.setProperty("rebel.ls.enableDevApi", "true");
    String text = contentAsString(get("/dev/status", null));
    assertTrue(text, text.contains("Groups: 1\n") && text.contains("Active leases: 1\n") && text.contains("Active licenses: 1\n"));
    JsonNode identify = Json.parse(contentAsString(get("/dev/identify", null)));
    assertEquals("Identify Event", identify.get("name").asText());
    assertEquals("ann@example.com", identify.path("properties").path("$email").asText());
    JsonNode stats = Json.parse(contentAsString(get("/dev/statistics", null)));
    assertEquals("Statistics", stats.get("name").asText());
    assertEquals(1, stats.path("properties").path("Seats.JRebel-Floating.Reserved").asInt());
    // The row returns the 4 redeploys and the duration of 30 sent by the agent.
    JsonNode row = Json.parse(contentAsString(get("/dev/redeploy/" + statistics, null)));
    assertEquals(4, row.get("redeploys").asInt());
    assertEquals(30, row.get("duration").asInt());
    for (String job : JOBS) {
      assertEquals(job, 200, status(get("/dev/jobs/" + job, null)));
    }
    // After all jobs have run, each sample table holds two rows at interval 5.
    for (String table : new String[] {"seats_sample", "redeploys_sample"}) {
      assertEquals(table, 2, Ebean.createSqlQuery("SELECT COUNT(*) AS n FROM " + table + " WHERE interval = 5").findUnique().getInteger("n").intValue());
    }
  }
}
