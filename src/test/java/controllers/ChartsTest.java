/*
 * Checks that sampled seat and redeploy data reach the charts. Agents take leases and report
 * statistics, then the seat sampler, redeploy sampler and aggregator jobs run in that order. The
 * rows they write are read straight from the sample tables, formatted with point(), and compared
 * with the dashboard scripts, chart pages, JSON series and CSV downloads for the total token. A
 * second test runs sampling and aggregation twice to check that aggregation folds in only new
 * samples.
 */
package controllers;

import models.AccessGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlRow;
import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.jobs.RedeploysSamplerJob;
import com.talnolio.ls.jobs.SampleAggregatorJob;
import com.talnolio.ls.jobs.SeatsSamplerJob;
import com.talnolio.ls.util.DateUtil;

import java.util.Date;
import java.util.List;

import models.AccessToken;
import models.Product;
import models.SeatPoolType;

import org.junit.Test;

import play.libs.Json;
import play.mvc.Result;

import testsupport.LicenseServerTest;

public class ChartsTest extends LicenseServerTest {

  static {
    System.setProperty("rebel.ls.enableCsvDownload", "true");
  }

  /**
   * Reads one token's samples at one interval, oldest first. The table name is joined into the SQL
   * text, while token and interval are bound parameters.
   */
  private static List<SqlRow> rows(String table, long tokenId, int interval) {
    return Ebean.createSqlQuery("SELECT created_at, value FROM " + table + " WHERE token_id = :token AND interval = :interval ORDER BY created_at")
        .setParameter("token", tokenId).setParameter("interval", interval).findList();
  }

  /**
   * Formats a sample as [milliseconds since the epoch,value], the pair form used in the chart
   * data.
   */
  private static String point(SqlRow row) {
    return "[" + row.getTimestamp("created_at").getTime() + "," + row.getLong("value") + "]";
  }

  @Test
  public void drawsTheSampledLeasesAndStatisticsOnDashboardChartsSeriesAndCsv() throws Exception {
    String session = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "c1", "c1" + "@example.com"));
    assertEquals("SUCCESS", client("/agent/leases", group, "c2", "c2" + "@example.com"));
    assertEquals("SUCCESS", client("/agent/statistics", group, "c1", "c1" + "@example.com", "redeploys", "4", "duration", "30"));
    SeatsSamplerJob.getInstance().run();
    RedeploysSamplerJob.getInstance().run();
    SampleAggregatorJob.getInstance().run();
    // The charts are checked for the JRebel total token, whose CSV rows are labelled [total sum].
    long total = AccessToken.getTotalToken(Product.JRebel).id;

    List<SqlRow> seatsDays = rows("seats_sample", total, 5);
    List<SqlRow> savedDays = rows("redeploys_sample", total, 5);
    assertEquals(1, seatsDays.size());
    // Two agents hold leases, so the seat sample is 2. The statistics report of 4 redeploys with
    // duration 30 gives 4 × 30 × 1000 = 120000.
    assertEquals(2L, (long) seatsDays.get(0).getLong("value"));
    assertEquals(120000L, (long) savedDays.get(0).getLong("value"));

    String dashboard = contentAsString(get("/", session));
    assertTrue(dashboard, dashboard.contains("LS.chart.seriesData.SeatsUsed.push({\"label\":" + total + ",\"color\":" + total + ",\"data\":[" + point(seatsDays.get(0)) + "]})"));
    assertTrue(dashboard, dashboard.contains("LS.chart.seriesData.JRebelTimeSaved.push({\"label\":" + total + ",\"color\":" + total + ",\"data\":[" + point(savedDays.get(0)) + "]})"));
    assertTrue(contentAsString(get("/charts/seats", session)).contains("\"data\":[" + point(seatsDays.get(0)) + "]"));
    assertTrue(contentAsString(get("/charts/timesaved", session)).contains("\"data\":[" + point(savedDays.get(0)) + "]"));

    String today = DateUtil.format(new Date(), "yyyy-MM-dd");
    // From and to are both today, so the range covers the samples just written at interval 12.
    String range = "interval=12&from=" + today + "&to=" + today;
    List<SqlRow> seatsMinutes = rows("seats_sample", total, 12);
    JsonNode series = Json.parse(contentAsString(get("/charts/seats/series?id=" + total + "&" + range, session)));
    assertEquals("[" + point(seatsMinutes.get(0)) + "]", series.get("data").toString());
    series = Json.parse(contentAsString(get("/charts/timesaved/series?id=" + total + "&" + range, session)));
    assertEquals("[" + point(rows("redeploys_sample", total, 12).get(0)) + "]", series.get("data").toString());

    Result csv = get("/charts/seats/csv?ids=" + total + "&" + range, session);
    assertEquals(200, status(csv));
    String minute = DateUtil.format(seatsMinutes.get(0).getTimestamp("created_at"), "yyyy-MM-dd HH:mm:ss");
    // Each CSV row pads the id, name, time and value to widths 16, 20, 20 and 10; the seats value
    // is the 2 used seats.
    assertTrue(contentAsString(csv), contentAsString(csv).contains(String.format("%-16s, %-20s, %-20s, %-10s\n", total, "[total sum]", minute, 2)));
    csv = get("/charts/timesaved/csv?ids=" + total + "&" + range, session);
    minute = DateUtil.format(rows("redeploys_sample", total, 12).get(0).getTimestamp("created_at"), "yyyy-MM-dd HH:mm:ss");
    assertTrue(contentAsString(csv), contentAsString(csv).contains(String.format("%-16s, %-20s, %-20s, %-10s\n", total, "[total sum]", minute, "0.03")));
    // No ids at all: only the header line.
    for (String chart : new String[] {"seats", "timesaved"}) {
      // An ids list holding only a comma selects no series, so the file is just its header line.
      csv = get("/charts/" + chart + "/csv?ids=,&" + range, session);
      assertEquals(200, status(csv));
      assertEquals(1, contentAsString(csv).split("\n").length);
    }
  }

  @Test
  public void aggregatingAgainFoldsNewSamplesWithoutCountingOldOnesTwice() throws Exception {
    String session = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "c1", "c1" + "@example.com"));
    assertEquals("SUCCESS", client("/agent/statistics", group, "c1", "c1" + "@example.com", "redeploys", "4", "duration", "30"));
    RedeploysSamplerJob.getInstance().run();
    SampleAggregatorJob.getInstance().run();
    // Sleeps briefly so the second statistics report and its samples get a later timestamp than
    // the first.
    Thread.sleep(5);
    assertEquals("SUCCESS", client("/agent/statistics", group, "c1", "c1" + "@example.com", "redeploys", "1", "duration", "30"));
    RedeploysSamplerJob.getInstance().run();
    SampleAggregatorJob.getInstance().run();

    long tokenId = group.getTokens().get(0).getId();
    // For each listed interval, one row per created_at means no bucket was written twice. The
    // total 150000 is (4 + 1) × 30 × 1000, so both reports are counted exactly once.
    for (int interval : new int[] {11, 5, 2, 1}) {
      SqlRow folded = Ebean.createSqlQuery("SELECT COUNT(*) AS n, COUNT(DISTINCT created_at) AS buckets, SUM(value) AS total FROM redeploys_sample"
          + " WHERE token_id = :token AND interval = :interval").setParameter("token", tokenId).setParameter("interval", interval).findUnique();
      assertEquals("interval " + interval, folded.getLong("buckets"), folded.getLong("n"));
      assertEquals("interval " + interval, 150000L, (long) folded.getLong("total"));
    }
  }
}
