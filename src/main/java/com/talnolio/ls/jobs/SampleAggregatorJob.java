/*
 * Rolls sample rows up into coarser rows in two tables, redeploys_sample and seats_sample, one
 * pass per table for each calendar unit: hour, then day, month and year. Each pass reads the
 * table's rows for a source interval key, groups them per token and per truncated timestamp, and
 * inserts the groups tagged with the target unit. A single shared instance, reached through
 * getInstance, run or call, uses an atomic flag so runs never overlap.
 */
package com.talnolio.ls.jobs;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlRow;
import com.avaje.ebean.SqlUpdate;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.util.CalendarFormatter;
import com.talnolio.ls.util.DateFormatter;
import com.talnolio.ls.util.StopWatchUtil;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.Play;

public class SampleAggregatorJob implements Runnable, Callable {

  private final static SampleAggregatorJob instance = new SampleAggregatorJob();

  private final static Logger log = LoggerFactory.getLogger(SampleAggregatorJob.class);

  /**
   * Set while a run is in progress and cleared on every exit path, including the early returns and
   * the finally block.
   */
  private final AtomicBoolean running = new AtomicBoolean(false);

  /**
   * Reused by each aggregateTable pass to time its insert, so it is shared state that the running
   * flag keeps to one run at a time; aggregateAll times the whole run with its own local watch
   * instead.
   */
  private StopWatch stopWatch = new StopWatch();

  private final static String REDEPLOYS_TABLE = "redeploys_sample";
  private final static String SEATS_TABLE = "seats_sample";

  private SampleAggregatorJob() {
  }

  public static SampleAggregatorJob getInstance() {
    return instance;
  }

  public void run() {
    aggregateAll();
  }

  /**
   * Returns the total number of rows inserted across all eight passes, or 0 when the run is
   * skipped.
   */
  public Integer aggregateAll() {

    // An overlapping run is skipped and reports 0 rows instead of waiting. The flag is checked and
    // set in one step, so two callers never both pass.
    if (!running.compareAndSet(false, true)) {
      log.info("Another instance of SampleAggregatorJob job already running! Skipping!");
      return 0;
    }

    // Outside tests, sampling waits for the 2.1.1 migrations. The flag must be cleared here
    // because the try/finally below has not been entered yet.
    if (!RuntimeSettings.getVersion211MigrationsComplete() && !Play.isTest()) {
      log.info("Skipping sampling until migrations to 2.1.1 are complete");
      running.set(false);
      return 0;    	
    }

    log.info("Running SampleAggregatorJob");

    StopWatch stopWatch = StopWatchUtil.start();

    Integer totalRows = 0;
      try {
        totalRows += aggregateRedeploys(Calendar.HOUR_OF_DAY);
        totalRows += aggregateRedeploys(Calendar.DATE);
        totalRows += aggregateRedeploys(Calendar.MONTH);
        totalRows += aggregateRedeploys(Calendar.YEAR);

        totalRows += aggregateSeats(Calendar.HOUR_OF_DAY);
        totalRows += aggregateSeats(Calendar.DATE);
        totalRows += aggregateSeats(Calendar.MONTH);
        totalRows += aggregateSeats(Calendar.YEAR);

        return totalRows;
      }
      finally {
        // Runs even when a pass throws, so the flag is released and a later run can proceed. The
        // logged total then covers only the passes that finished.
        log.info("SampleAggregatorJob completed in {} ms; total rows created = {}.", StopWatchUtil.elapsedMillis(stopWatch), totalRows);
        running.set(false);
      }
  }
  
  private int aggregateRedeploys(int interval) {
    return aggregateTable(REDEPLOYS_TABLE, interval);
  }
  
  private int aggregateSeats(int interval) {
    return aggregateTable(SEATS_TABLE, interval);
  }

  /**
   * Returns the number of rows inserted for this table and target unit.
   */
  private int aggregateTable(final String aggregatedTableName, final int interval) {

    // The interval value of the source rows this level is built from, obtained from
    // CalendarFormatter.
    int forInterval = CalendarFormatter.getIntervalKey(interval);
    String dateFormat = DateFormatter.getDateFormat(interval);
    
    String aggregationExpression;
    if (REDEPLOYS_TABLE.equals(aggregatedTableName)) {
    	// redeploys_sample shows aggregated value per interval
    	aggregationExpression = "SUM(value)";
    } else {
    	// seats_sample shows highest value over interval
    	aggregationExpression = "MAX(value)";
    }

    // Finds the newest bucket already stored for the target unit. The column is null when there is
    // none yet.
    SqlRow result = Ebean.createSqlQuery("SELECT MAX(created_at) AS lastDate " +
      " FROM " + aggregatedTableName +
      "  WHERE interval = :targetTimeUnit")
      .setParameter("targetTimeUnit", interval)
      .findUnique();

    java.sql.Timestamp endOfAggregatedData = result.getTimestamp("lastDate");

    // The newest bucket may have been built from an incomplete period, so it is deleted and
    // rebuilt from source rows at or after its start.
    if (endOfAggregatedData != null) {
      Ebean.createSqlUpdate("DELETE FROM " + aggregatedTableName +
        "  WHERE created_at = :endOfAggregatedData AND" +
        "    interval = :interval")
        .setParameter("endOfAggregatedData", endOfAggregatedData)
        .setParameter("interval", interval).execute();
    }

    stopWatch.reset();
    stopWatch.start();

    // Truncates each timestamp by formatting it with dateFormat and parsing it back, using H2's
    // FORMATDATETIME and PARSEDATETIME. If the format keeps only the date, source rows at 10:15
    // and 18:40 on one day become one row at that day's midnight for each token_id.
    SqlUpdate insert = Ebean.createSqlUpdate("INSERT INTO " + aggregatedTableName + " (created_at, token_id, value, interval) " +

        "  SELECT " +
           "PARSEDATETIME(FORMATDATETIME(created_at,'"+dateFormat+"'),'"+dateFormat+"'), " +
          "token_id, " + aggregationExpression + ", " + interval + " " +

        "    FROM " + aggregatedTableName + " " +
        "    WHERE interval = " + forInterval + " " +
        (endOfAggregatedData != null ? "AND created_at >= :endOfAggregatedData " : "") +

        "    GROUP BY token_id, PARSEDATETIME(FORMATDATETIME(created_at,'"+dateFormat+"'),'"+dateFormat+"')"
    );

    if (endOfAggregatedData != null) {
      insert.setParameter("endOfAggregatedData", endOfAggregatedData);
    }

    // The returned count is the number of rows inserted.
    int numberOfInsertedRows = insert.execute();
    log.info("SampleAggregetorJob#aggregateImpl main sql insert completed in {} ms; inserted {} rows.", StopWatchUtil.elapsedMillis(stopWatch), numberOfInsertedRows);

    return numberOfInsertedRows;
  }	  
  
  /**
   * Gives the same result as aggregateAll, boxed as an Object, so the job can also be submitted as
   * a Callable.
   */
  @Override
  public Object call() {
    return aggregateAll();
  }
  
  
  
}
