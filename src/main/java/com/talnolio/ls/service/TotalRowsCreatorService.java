package com.talnolio.ls.service;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlQuery;
import com.avaje.ebean.SqlRow;
import com.avaje.ebean.SqlUpdate;
import com.talnolio.ls.Global;
import com.talnolio.ls.enums.ChartType;
import com.talnolio.ls.util.CalendarFormatter;
import com.talnolio.ls.util.LogUtils;
import com.talnolio.ls.util.StopWatchUtil;

import java.util.Calendar;

import models.AccessToken;
import models.License;
import models.Product;

import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes total-rows, each the sum of all other tokens' values over a period, into the redeploys
 * and seats chart tables. There is one shared instance.
 */
public class TotalRowsCreatorService {

  private static final Logger logger = LoggerFactory.getLogger(TotalRowsCreatorService.class);
  private static final Logger appLogger = Global.getAppLogger();
  private static TotalRowsCreatorService instance;

  /** Use {@linkplain #getInstance()} to retrieve an instance of the TotalRowsCreatorService */
  private TotalRowsCreatorService() {}

  /** @return instance of the TotalRowsCreatorService */
  public static synchronized TotalRowsCreatorService getInstance() {
    // The method is synchronized, so concurrent first callers all get the same instance.
    if (instance == null) {
      instance = new TotalRowsCreatorService();
    }
    return instance;
  }

  /**
   * Inserts total-rows into the redeploys chart table for the given time-period. If the rows already
   * exist, nothing is done.
   * 
   * @param startTime the start of the period
   * @param endTime the end of the period
   */
  public void createRedeploysTotalRows(Calendar startTime, Calendar endTime) {
    StopWatch watch = StopWatchUtil.start();

    ChartType chartType = ChartType.REDEPLOYS_CHART;
    // A null start widens the period to the epoch, so all earlier samples are summed. endTime has
    // no default and must be non-null, since getTime() is called on it.
    if (startTime == null) {
      startTime = Calendar.getInstance();
      startTime.setTimeInMillis(0); // set to beginning of time
    }
    logger.debug("Creating totalRows for chartType {} for period [sampleRecordTime = {} startTime = {}, endTime = {}]", chartType.toString(), CalendarFormatter.format(endTime), CalendarFormatter.format(startTime), CalendarFormatter.format(endTime));

    // Redeploy totals are always filed under the JRebel total token. The insert does not filter
    // the summed tokens by product.
    AccessToken totalToken = AccessToken.getTotalToken(Product.JRebel);
    // Skipping when a total already exists keeps reruns from adding a second total for the same
    // period.
    if (!isTotalRowsMissing(chartType, totalToken, startTime, endTime)) {
      logger.debug("We already have total-token-rows for that period! Skipping!");
      return;
    }

    String dbTable = chartType.getTableName();

    StringBuilder sql = new StringBuilder();
    // Both bounds are shifted one hour later. With fromTime 10:00 and untilTime 12:00, rows from
    // 11:00 up to but excluding 13:00 are summed. tickTime is the same for every row, so the
    // select yields at most one row, and none when nothing matches. The total token's own rows are
    // excluded so a total never counts itself.
    sql.append("INSERT INTO ").append(dbTable).append(" (created_at, token_id, value, interval) ").append("  ( ").append("    SELECT :untilTime as tickTime, :totalTokenId, SUM(value), :interval ").append("      FROM ").append(dbTable).append("      WHERE interval = :interval ").append("        AND created_at >= DATEADD('HOUR', 1, :fromTime) ").append("        AND created_at < DATEADD('HOUR', 1, :untilTime) ").append("        AND token_id != :totalTokenId ").append("      GROUP BY tickTime").append("  )");
    SqlUpdate insert = Ebean.createSqlUpdate(sql.toString());
    insert.setParameter("totalTokenId", totalToken.getId());
    insert.setParameter("fromTime", startTime.getTime());
    insert.setParameter("untilTime", endTime.getTime());
    insert.setParameter("interval", Calendar.HOUR_OF_DAY);

    int updated = insert.execute();
    // The zero row at endTime marks the period as done. endTime lies inside the checked window
    // [fromTime+1h, untilTime+1h) whenever the period spans at least an hour.
    if (updated == 0) {
      logger.debug("0 total-rows inserted. Inserting a zero-total-row to make sure that this period is skipped next time " + "(table " + dbTable + ")");
      Ebean.createSqlUpdate("INSERT INTO " + dbTable + "(created_at, token_id, value, interval) "// 
          + " VALUES (:tickTime, :totalTokenId, 0, :interval);")// 
          .setParameter("tickTime", endTime.getTime())// 
          .setParameter("totalTokenId", totalToken.getId())// 
          .setParameter("interval", Calendar.HOUR_OF_DAY)// 
          .execute();
    }
    appLogger.info("TotalRowsCreatorService completed in {} ms (for charttype {}; inserted rows {}).", StopWatchUtil.elapsedMillis(watch), chartType.toString(), updated);
  }

  /**
   * Checks if total-rows for the given period already exist in the db.
   * 
   * @param chartType chart type/table
   * @param totalToken token for Total
   * @param startTime start time of the period
   * @param endTime end time of the period
   * 
   * @return true if no total-rows have been found, false otherwise
   */
  private boolean isTotalRowsMissing(ChartType chartType, AccessToken totalToken, Calendar startTime, Calendar endTime) {
    String dbTable = chartType.getTableName();
    StringBuilder sql = new StringBuilder();
    // Uses the same shifted window, interval and token as the insert.
    sql.append("SELECT COUNT(*) AS rowsCount   FROM ").append(dbTable).append("  WHERE interval = :interval ").append("    AND created_at >= DATEADD('HOUR', 1, :fromTime) ").append("    AND created_at < DATEADD('HOUR', 1, :untilTime) ").append("    AND token_id = :totalTokenId ");
    SqlQuery query = Ebean.createSqlQuery(sql.toString());
    query.setParameter("totalTokenId", totalToken.id);
    query.setParameter("fromTime", startTime.getTime());
    query.setParameter("untilTime", endTime.getTime());
    query.setParameter("interval", Calendar.HOUR_OF_DAY);

    SqlRow row = query.findUnique();
    // COUNT(*) always returns exactly one row, so row is non-null.
    boolean missing = row.getInteger("rowsCount") == 0;
    if (!missing) {
      logger.warn("Weird state! Tried to create total-rows, but already found them!");
    }
    return missing;
  }

  /**
   * Inserts seats total-rows into the db within a transaction
   * 
   * @param startTime start of the period
   * @param endTime end of the period
   */
  public void createSeatsTotalRowsInTransaction(final Calendar startTime, final Calendar endTime) {
    // Ebean.execute runs the task in one transaction, so the merges for all products commit or
    // roll back together.
    Ebean.execute(new SeatsTotalRowsTask(this, startTime, endTime));
  }

  /**
   * Actually inserts (or merges) the seats total-rows into db, one per product with uploaded licenses.
   */
  final void insertSeatsTotalRows(Calendar startTime, Calendar endTime) {
    // This is package-private so SeatsTotalRowsTask can call it inside that transaction.
    LogUtils.logStart();
    ChartType chartType = ChartType.SEATS_CHART;
    if (startTime == null) {
      startTime = Calendar.getInstance();
      startTime.setTimeInMillis(0); // set to beginning of time
    }
    // Each product gets its own row under its own total token, summing only that product's tokens.
    for (Product product : License.getProductsWithUploadedLicenses().keySet()) {
      StopWatch watch = StopWatchUtil.start();
      logger.debug("Creating totalRows for chartType {} for period [sampleRecordTime = {} startTime = {}, endTime = {}]", chartType.toString(), CalendarFormatter.format(endTime), CalendarFormatter.format(startTime), CalendarFormatter.format(endTime));

      AccessToken totalToken = AccessToken.getTotalToken(product);
      // The KEY (created_at, token_id, interval) makes a rerun update the existing total instead
      // of adding a duplicate, so no existence check is needed. The subquery sums the whole window
      // into one value; IFNULL turns an empty sum into 0, so a row is written even when the
      // product has no samples in the window.
      String sql = "MERGE INTO seats_sample (created_at, token_id, value, interval) " //
          + "KEY (created_at, token_id, interval) " //
          + "VALUES( " //
          + "  :untilTime, "//
          + "  :totalTokenId, " //
          + "  IFNULL( " //
          + "    (SELECT SUM(value) " //
          + "       FROM seats_sample ss " //
          + "       JOIN access_token at ON ss.token_id = at.id " //
          + "      WHERE ss.interval = :interval " //
          + "           AND ss.created_at >= DATEADD('HOUR', 1, :fromTime) " //
          + "           AND ss.created_at < DATEADD('HOUR', 1, :untilTime) " //
          + "           AND ss.token_id != :totalTokenId " //
          + "           AND at.product = :product " //
          + "), " //
          + "     0" //
          + "), " //
          + "  :interval " //
          + ")";
      SqlUpdate insert = Ebean.createSqlUpdate(sql);
      insert.setParameter("totalTokenId", totalToken.id);
      insert.setParameter("fromTime", startTime.getTime());
      insert.setParameter("untilTime", endTime.getTime());
      insert.setParameter("interval", Calendar.HOUR_OF_DAY);
      insert.setParameter("product", product);

      int updated = insert.execute();
      // Ebean counts no MERGE as a change and would roll a transaction holding only it back at
      // commit, so the transaction is told of the change.
      Ebean.currentTransaction().addModification("seats_sample", true, true, false);
      appLogger.info("TotalRowsCreatorService completed in {} ms (for charttype {}; rows affected {}).", StopWatchUtil.elapsedMillis(watch), chartType.toString(), updated);
    }
  }
}
