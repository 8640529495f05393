/*
 * Integration tests for the scheduled jobs. Each test creates data through the agent HTTP
 * endpoints, backdates rows with direct SQL, runs a job's singleton synchronously, then checks
 * what is left in the database.
 */
package com.talnolio.ls.jobs;

import models.Product;
import models.AccessGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;

import com.avaje.ebean.Ebean;
import com.google.common.collect.ImmutableMap;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.events.EventRecorder;

import java.util.Date;

import models.Event;
import models.EventType;
import models.Lease;
import models.License;
import models.SeatPoolType;
import models.Statistics;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Test;

import testsupport.LicenseServerTest;

public class JobsTest extends LicenseServerTest {

  /**
   * The argument is appended after FROM, so it can carry a WHERE clause. The query returns one row
   * whose "n" column is the count.
   */
  private static int count(String sql) {
    return Ebean.createSqlQuery("SELECT COUNT(*) AS n FROM " + sql).findUnique().getInteger("n");
  }

  /** Moves every row of the table the given number of days back. */
  private static void age(String table, String column, int days) {
    // There is no WHERE clause: every row gets the same timestamp, the given number of days before
    // now.
    Ebean.createSqlUpdate("UPDATE " + table + " SET " + column + " = :at").setParameter("at", DateUtils.addDays(new Date(), -days)).execute();
  }

  @Test
  public void invalidatorMarksAnExpiredLicenceInactiveRecordsItAndEndsFloatingLeases() throws Exception {
    String session = adminSession();
    License license = storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "c1", "c1" + "@example.com"));
    // Run once before ageing to show that a still-valid licence stays active.
    LicenseInvalidatorJob.getInstance().run();
    assertTrue(License.find.byId(license.id).isActive());

    // Setting valid_until to one day ago expires the licence. The second run must deactivate it,
    // record exactly one LICENSE_EXPIRE event and leave no unexpired lease.
    age("license", "valid_until", 1);
    LicenseInvalidatorJob.getInstance().run();
    assertFalse(License.find.byId(license.id).isActive());
    assertEquals(1, Event.find.where().eq("type", EventType.LICENSE_EXPIRE).findCount());
    assertEquals(0, Lease.find.where().eq("expired", false).findCount());
    assertTrue(contentAsString(get("/events", session)).contains("license with 5 seats has expired"));
  }

  @Test
  public void purgerRemovesOnlyDataOlderThanItsWindow() throws Exception {
    String session = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    // The first client's lease is ended at once so that it can be aged as an old ended lease. Its
    // statistics and samples are aggregated before ageing.
    long ended = json("/agent/leases", group, "c1", "c1" + "@example.com").get("id").asLong();
    assertEquals("SUCCESS", client("/agent/leases/" + ended + "/delete", group, "c1", "c1" + "@example.com"));
    assertEquals("SUCCESS", client("/agent/statistics", group, "c1", "c1" + "@example.com", "redeploys", "4", "duration", "30"));
    SeatsSamplerJob.getInstance().run();
    SampleAggregatorJob.getInstance().run();
    for (String table : new String[] {"seats_sample", "statistics", "event"}) {
      // Going 400 days back places these first rows outside the purge window.
      age(table, "created_at", 400);
    }
    age("lease", "updated_at", 20);
    // The second client's lease, statistics, sample and the event recorded next all come after the
    // ageing, so they should survive the purge.
    assertEquals("SUCCESS", client("/agent/leases", group, "c2", "c2" + "@example.com"));
    assertEquals("SUCCESS", client("/agent/statistics", group, "c2", "c2" + "@example.com", "redeploys", "1", "duration", "30"));
    SeatsSamplerJob.getInstance().run();
    EventRecorder.record(EventType.ACCESS_TOKEN_EMAIL_SENT, null, ImmutableMap.of("email", "dev@example.com"));

    DataPurgerJob.getInstance().run();
    // Every interval-12 sample left must be under a day old. Interval-5 samples aged 400 days must
    // still exist, so the window depends on the interval.
    assertEquals(count("seats_sample WHERE interval = 12"), count("seats_sample WHERE interval = 12 AND created_at > DATEADD('DAY', -1, NOW())"));
    assertTrue(count("seats_sample WHERE interval = 12") > 0 && count("seats_sample WHERE interval = 5 AND created_at < DATEADD('DAY', -300, NOW())") > 0);
    // One row each remains: the fresh statistics, the second client's lease and the event recorded
    // after ageing. The 20-day-old ended lease is gone.
    assertEquals(1, Statistics.find.findCount());
    assertEquals(1, Lease.find.findCount());
    assertEquals(1, Event.find.findCount());
  }
}
