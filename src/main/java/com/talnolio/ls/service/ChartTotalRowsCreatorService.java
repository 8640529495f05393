package com.talnolio.ls.service;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlQuery;
import com.avaje.ebean.SqlRow;
import com.avaje.ebean.SqlUpdate;
import com.talnolio.ls.Global;
import com.talnolio.ls.enums.ChartType;
import com.talnolio.ls.util.CalendarFormatter;
import com.talnolio.ls.util.StopWatchUtil;

import java.util.Calendar;

import models.AccessToken;
import models.Product;

import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Creates total-rows (summed over all other tokens) in a chart sample table for a given period,
 * unless they already exist.
 **/
public class ChartTotalRowsCreatorService {

  private static final Logger logger = LoggerFactory.getLogger(ChartTotalRowsCreatorService.class);
  private static final Logger appLogger = Global.getAppLogger();
  private static ChartTotalRowsCreatorService instance;

  /** Use {@linkplain #getInstance()} to retrieve an instance of the ChartTotalRowsCreatorService */
  private ChartTotalRowsCreatorService() {
  }

  /**
   * Get instance of the ChartTotalRowsCreatorService
   * 
   * @return instance of the ChartTotalRowsCreatorService
   */
  public static synchronized ChartTotalRowsCreatorService getInstance() {
    // The method is synchronized, so concurrent first callers all get the same instance.
    if (instance == null) {
      instance = new ChartTotalRowsCreatorService();
    }
    return instance;
  }

  /** <p> Inserts total-rows into RecordsTable for the given time-period. The TotalToken for JRebel is fetched internally. </p>
   * 
   * @param chartType type of chart / table
   * @param startTime start of the period
   * @param endTime end of the period */
  public void createTotalRows(ChartType chartType, Calendar startTime, Calendar endTime) {
    StopWatch watch = StopWatchUtil.start();

    // A null start widens the period to the epoch. endTime must be non-null.
    if (startTime == null) {
      startTime = Calendar.getInstance();
      startTime.setTimeInMillis(0); // set to beginning of time
    }
    logger.debug("Creating totalRows for chartType {} for period [startTime = {}, endTime = {}]", chartType, CalendarFormatter.format(startTime), CalendarFormatter.format(endTime));

    // Totals are filed under the JRebel total token whatever the chartType is.
    AccessToken totalToken = AccessToken.getTotalToken(Product.JRebel);
    if (!isTotalRowsMissing(chartType, totalToken, startTime, endTime)) {
      logger.debug("We already have total-token-rows for that period! Skipping!");
      return;
    }

    String dbTable = chartType.getTableName();

    StringBuilder sql = new StringBuilder();
    // Unlike the redeploys insert, this window is not shifted: it is [fromTime, untilTime).
    // Grouping by created_at gives one total per distinct timestamp, so samples at 10:00 and 11:00
    // yield two total rows.
    sql.append("INSERT INTO ").append(dbTable).append(" (created_at, token_id, value, interval) ").append("  ( ").append("    SELECT created_at, :totalTokenId, SUM(value), ").append(Calendar.MINUTE).append("      FROM ").append(dbTable).append("      WHERE interval = ").append(Calendar.MINUTE).append("        AND created_at >= :fromTime ").append("        AND created_at < :untilTime ").append("        AND token_id != :totalTokenId ").append("      GROUP BY created_at").append("  )");
    SqlUpdate insert = Ebean.createSqlUpdate(sql.toString());
    insert.setParameter("totalTokenId", totalToken.id);
    insert.setParameter("fromTime", startTime.getTime());
    insert.setParameter("untilTime", endTime.getTime());
    insert.setParameter("interval", Calendar.MINUTE);

    int updated = insert.execute();
    // The zero row at startTime marks the period as done. startTime lies inside [fromTime,
    // untilTime) whenever it is before endTime, so the next check finds it and skips.
    if (updated == 0) {
      logger.debug("0 total-rows inserted. Inserting a zero-total-row to make sure that this period is skipped next time " + "(table " + dbTable + ")");
      sql = new StringBuilder();
      sql.append("INSERT INTO ").append(dbTable).append("(created_at, token_id, value, interval)").append("  VALUES (:createdAt, :totalTokenId, 0, ").append(Calendar.MINUTE).append(");");
      insert = Ebean.createSqlUpdate(sql.toString());
      insert.setParameter("createdAt", startTime.getTime());
      insert.setParameter("totalTokenId", totalToken.id);
      insert.execute();
    }
    appLogger.info("TotalRowsCreatorService completed in {} ms (for charttype {}; inserted rows {}).", StopWatchUtil.elapsedMillis(watch), chartType.toString(), updated);
  }

  /** <p> Checks if total-rows for the given period already exist in the db. </p>
   * 
   * @param chartType chart type/table
   * @param totalToken token for Total
   * @param startTime start time of the period
   * @param endTime end time of the period
   * @return true if no total-rows have been found, false otherwise */
  private boolean isTotalRowsMissing(ChartType chartType, AccessToken totalToken, Calendar startTime, Calendar endTime) {
    String dbTable = chartType.getTableName();
    StringBuilder sql = new StringBuilder();
    // Uses the same unshifted window, interval and token as the insert.
    sql.append("SELECT COUNT(*) AS rowsCount").append("   FROM ").append(dbTable).append("  WHERE interval = ").append(Calendar.MINUTE).append("    AND created_at >= :fromTime ").append("    AND created_at < :untilTime ").append("    AND token_id = :totalTokenId ");
    SqlQuery query = Ebean.createSqlQuery(sql.toString());
    query.setParameter("totalTokenId", totalToken.id);
    query.setParameter("fromTime", startTime.getTime());
    query.setParameter("untilTime", endTime.getTime());
    query.setParameter("interval", Calendar.MINUTE);

    SqlRow row = query.findUnique();
    // COUNT(*) always returns exactly one row, so row is non-null.
    boolean missing = row.getInteger("rowsCount") == 0;
    if (!missing) {
      logger.warn("Weird state! Tried to create total-rows, but already found them!");
    }
    return missing;
  }
}
