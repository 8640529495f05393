/*
 * Runs the raw SQL held in services, jobs, models and the chart pages against a freshly created
 * database, and checks both the results and that nothing was logged at ERROR. The floating test
 * goes through a client's lease, renewal and statistics, then the statistics queries, total-row
 * services, samplers, aggregation, backup and charts. It ends with the licence invalidation and
 * purge jobs. The managed test covers a seat reservation moving between groups and going when its
 * licence expires, and the last test runs the password tool's queries by reflection, then logs in
 * with the new password.
 */
package models;

import models.Product;
import models.AccessGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.avaje.ebean.Ebean;
import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.dto.reporting.IdentifyAndStatsProperties;
import com.talnolio.ls.dto.reporting.IdentifyEvent;
import com.talnolio.ls.enums.ChartType;
import com.talnolio.ls.jobs.DataPurgerJob;
import com.talnolio.ls.jobs.LicenseInvalidatorJob;
import com.talnolio.ls.jobs.RedeploysSamplerJob;
import com.talnolio.ls.jobs.SampleAggregatorJob;
import com.talnolio.ls.jobs.SeatsSamplerJob;
import com.talnolio.ls.jobs.ServerStatusLoggerJob;
import com.talnolio.ls.service.ChartTotalRowsCreatorService;
import com.talnolio.ls.service.DatabaseBackup;
import com.talnolio.ls.service.PasswordResetter;
import com.talnolio.ls.service.TotalRowsCreatorService;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.objenesis.ObjenesisStd;
import org.slf4j.LoggerFactory;

import play.libs.Json;
import play.mvc.Result;

import testsupport.LicenseServerTest;

/**
 * Runs the raw SQL of the code against the schema Liquibase creates, through the methods that hold it.
 */
public class SchemaQueriesTest extends LicenseServerTest {

  static {
    // Set in the static initializer, so the CSV chart download setting is in place before any test
    // starts its application.
    System.setProperty("rebel.ls.enableCsvDownload", "true");
  }

  /**
   * JUnit creates a new instance for each test, so each test starts with an empty list of log
   * events.
   */
  private final ListAppender<ILoggingEvent> log = new ListAppender<ILoggingEvent>();

  @Before
  public void collectLog() {
    // The appender is attached to the root logger, so it sees every event that reaches the root.
    log.start();
    ((ch.qos.logback.classic.Logger) LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME)).addAppender(log);
  }

  /** Jobs and the client API log their SQL failures instead of throwing: none may have been logged. */
  private void assertNothingFailed() {
    // Fails on any event at ERROR or above, and on any event at any level that carries a
    // throwable; the formatted message becomes the failure text.
    for (ILoggingEvent event : log.list) {
      assertFalse(event.getFormattedMessage(), event.getLevel().isGreaterOrEqual(Level.ERROR) || event.getThrowableProxy() != null);
    }
  }

  @Test
  public void floatingClientQueriesRunOnTheSchema() throws Exception {
    String session = adminSession();
    License license = storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);

    // Opens a lease for the client GUID.
    JsonNode lease = json("/agent/leases", group, "guid-1", "ann@example.com");
    // The extra rebelVersion pair comes after the helper's own 7.0, and the form map keeps the
    // later value, so the stored version becomes 2.0.
    json("/agent/leases", group, "guid-1", "ann@example.com", "rebelVersion", "2.0");
    assertEquals("2.0", RebelClient.findByGUID("guid-1").getVersion());
    // Renews the lease by its id, then reports 3 redeploys of 10 seconds; only one unexpired lease
    // exists afterwards.
    json("/agent/leases/" + lease.get("id").asLong(), group, "guid-1", "ann@example.com");
    json("/agent/statistics", group, "guid-1", "ann@example.com", "redeploys", "3", "duration", "10");
    assertEquals(1, Lease.find.where().eq("expired", false).findCount());

    // 3 redeploys of 10 seconds give an average of 10, 3 per hour, and 30 seconds saved, which is
    // 30/3600 hours. A product with no statistics has no average and gives null.
    assertEquals(10.0, Statistics.avgRedeployTime(Product.JRebel), 0);
    assertEquals(3.0, Statistics.redeploysPerHour(Product.JRebel), 0);
    assertEquals(30.0 / 3600, Statistics.getHoursSavedLastWeek(Product.JRebel), 1e-9);
    assertEquals(3, Statistics.getRedeploysLastWeek(Product.JRebel));
    assertEquals(1, Statistics.getNumberOfRedeployersLastMonth(Product.JRebel));
    assertNull(Statistics.avgRedeployTime(Product.XRebel));
    assertEquals(1, (int) Lease.getUniqueActiveUsersLastWeek(Product.JRebel));

    // The total-row services first, while they find no totals of their own to skip on.
    Calendar now = Calendar.getInstance();
    TotalRowsCreatorService.getInstance().createRedeploysTotalRows(null, now);
    TotalRowsCreatorService.getInstance().createSeatsTotalRowsInTransaction(null, now);
    ChartTotalRowsCreatorService.getInstance().createTotalRows(ChartType.SEATS_CHART, null, now);
    // The samplers record the current seats and redeploys, and the aggregator must then combine at
    // least one row.
    SeatsSamplerJob.getInstance().run();
    RedeploysSamplerJob.getInstance().run();
    assertTrue(SampleAggregatorJob.getInstance().aggregateAll() > 0);
    // A second run rebuilds the newest buckets in place.
    int samples = SeatsSample.find.findCount() + RedeploysSample.find.findCount();
    assertTrue(SampleAggregatorJob.getInstance().aggregateAll() > 0);
    assertEquals(samples, SeatsSample.find.findCount() + RedeploysSample.find.findCount());
    // The same 30 seconds, counted in milliseconds: 30000 / 3600000 hours.
    assertEquals(30000.0 / 3600000, RedeploysSample.getHoursSavedTotal(), 1e-9);
    assertTrue(new IdentifyEvent(new IdentifyAndStatsProperties()).getProperties().size() > 0);
    assertTrue(ServerStatusLoggerJob.getInstance().buildStatusReport().contains("Active leases: 1"));
    // The backup also runs its queries on this schema and must report success.
    assertTrue(new DatabaseBackup().performBackup().getResult());
    Long tokenId = group.getTokens().get(0).getId();
    // Comma-separated ids of the product's total token and the group's own token, for the CSV
    // downloads.
    String ids = AccessToken.getTotalToken(Product.JRebel).getId() + "," + tokenId;
    // Each chart series for the group's token at interval 5 holds exactly one point, from the
    // sampling above.
    assertEquals(1, Json.parse(contentAsString(get("/charts/seats/series?id=" + tokenId + "&interval=5", session))).get("data").size());
    assertEquals(1, Json.parse(contentAsString(get("/charts/timesaved/series?id=" + tokenId + "&interval=5", session))).get("data").size());
    assertTrue(contentAsString(get("/charts/seats/csv?interval=5&ids=" + ids, session)).contains("Team"));
    assertTrue(contentAsString(get("/charts/timesaved/csv?interval=5&ids=" + ids, session)).contains("Team"));
    assertEquals(200, status(get("/users", session)));

    // The product's seats total sums its tokens' hourly samples over the window, here at two hours.
    Calendar hourAgo = Calendar.getInstance();
    hourAgo.add(Calendar.HOUR, -1);
    // Adds a sample of value 2 for the group's token, dated an hour back. The total row is then
    // built one hour ahead, so its window covers this sample as well as the sampler's.
    Ebean.createSqlUpdate("INSERT INTO seats_sample (created_at, token_id, value, interval) VALUES (:at, :token, 2, 11)")
        .setParameter("at", hourAgo.getTime()).setParameter("token", tokenId).execute();
    Calendar later = Calendar.getInstance();
    later.add(Calendar.HOUR, 1);
    TotalRowsCreatorService.getInstance().createSeatsTotalRowsInTransaction(null, later);
    long tokenSeats = Ebean.createSqlQuery("SELECT SUM(value) AS total FROM seats_sample WHERE token_id = :token AND interval = 11")
        .setParameter("token", tokenId).findUnique().getLong("total");
    // The total token's row at that time must equal the sum of the group token's rows at the same
    // interval.
    assertEquals(tokenSeats, (long) Ebean.createSqlQuery("SELECT value FROM seats_sample WHERE token_id = :total AND interval = 11 AND created_at = :at")
        .setParameter("total", AccessToken.getTotalToken(Product.JRebel).getId()).setParameter("at", later.getTime()).findUnique().getLong("value"));

    // A validUntil of time 0 puts the licence's end in the past. The invalidator and the purger
    // then run over it, and no unexpired lease remains.
    Ebean.createUpdate(License.class, "update License set validUntil = :until where id = :id")
        .set("until", new Date(0)).set("id", license.getId()).execute();
    LicenseInvalidatorJob.getInstance().run();
    DataPurgerJob.getInstance().run();
    assertEquals(0, Lease.find.where().eq("expired", false).findCount());
    assertNothingFailed();
  }

  @Test
  public void managedSeatQueriesRunOnTheSchema() throws Exception {
    // Only the activation is stored, because this test needs no web user.
    activate();
    storeLicense(LicenseType.LS_MANAGED, SeatPoolType.RebelSuite, 1);
    License xrebel = storeLicense(LicenseType.LS_MANAGED, SeatPoolType.XRebel, 1);
    AccessGroup group = group("Team", LicenseType.LS_MANAGED, Product.JRebel);
    // A second group with the same name and product, so that the same client can move between the
    // groups.
    AccessGroup other = group("Team", LicenseType.LS_MANAGED, Product.JRebel);

    // The JRebel pool has no licence, so Ann borrows the one RebelSuite seat and keeps it in another
    // group; Bob finds none.
    assertEquals("SUCCESS", client("/agent/leases", group, "guid-1", "ann@example.com"));
    // The same GUID, asked through the other group, keeps its single reservation, which is now on
    // the other group's token.
    assertEquals("SUCCESS", client("/agent/leases", other, "guid-1", "ann@example.com"));
    assertEquals(other.getTokens().get(0), SeatReservation.findAllActive().get(0).getAccessToken());
    assertEquals("SEATS_EXHAUSTED", client("/agent/leases", group, "guid-2", "bob@example.com"));
    RebelUser ann = RebelUser.findByEmail("ann@example.com", false);
    // The user is marked as using the borrowed pool, and that pool counts one reserved seat.
    assertTrue(ann.isUsingRebelSuite());
    assertEquals(1, SeatReservation.getReservedSeatCount(SeatPoolType.RebelSuite));

    // The RebelSuite licence expires: Ann's seat goes.
    Ebean.createUpdate(License.class, "update License set validUntil = :until where id <> :id")
        .set("until", new Date(0)).set("id", xrebel.getId()).execute();
    LicenseInvalidatorJob.getInstance().run();
    assertTrue(SeatReservation.findAllActive(ann).isEmpty());
    assertNothingFailed();
  }

  @Test
  public void passwordResetterQueriesRunOnTheSchema() throws Exception {
    adminSession();
    // The tool needs a console to start; its queries are run on an instance made without one.
    Object resetter = new ObjenesisStd().newInstance(PasswordResetter.class);
    call(resetter, "printUserEmails");
    // The calls return boxed Booleans, which are compared with true and false through equals.
    assertEquals(true, call(resetter, "emailExists", "ann@example.com"));
    assertEquals(false, call(resetter, "emailExists", "bob@example.com"));
    call(resetter, "resetPassword", "ann@example.com", "changed");

    // The redirect to the root shows that the reset stored a password the login form accepts.
    Result result = post("/login", null, "email", "ann@example.com", "password", "changed");
    assertEquals("/", header("Location", result));
  }

  /**
   * Finds a method declared on the target's own class whose parameters are all Strings, as many as
   * the given arguments, makes it accessible and calls it. It returns the method's result, which
   * is null for a void method.
   */
  private static Object call(Object target, String name, String... args) throws Exception {
    Class<?>[] types = new Class<?>[args.length];
    java.util.Arrays.fill(types, String.class);
    Method method = target.getClass().getDeclaredMethod(name, types);
    method.setAccessible(true);
    // The cast spreads the arguments as separate parameters instead of passing the array as one
    // argument.
    return method.invoke(target, (Object[]) args);
  }
}
