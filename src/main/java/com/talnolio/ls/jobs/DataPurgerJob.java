/*
 * Runs one pass of deletes, each a parameterised SQL statement with a cutoff date taken from the
 * same now. It removes minute samples from both sample tables and expired leases older than 14
 * days, statistics older than 30 days and events older than 365 days. The single instance keeps no
 * state between runs. The deleted-row counts are logged together at the end. A RuntimeException
 * stops the remaining deletes and is logged rather than thrown out of run.
 */
package com.talnolio.ls.jobs;

import com.avaje.ebean.Ebean;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deletes data past its retention: minute samples (interval 12) and expired leases after the
 * 14 days the charts look back by default, statistics after the 30 days the usage reports read,
 * events after a year. Coarser samples are kept.
 */
public class DataPurgerJob implements Runnable {

  private final static DataPurgerJob instance = new DataPurgerJob();

  private final static Logger log = LoggerFactory.getLogger(DataPurgerJob.class);

  private final static int SAMPLE_AND_LEASE_DAYS = 14;
  private final static int STATISTICS_DAYS = 30;
  private final static int EVENT_DAYS = 365;

  private DataPurgerJob() {
  }

  public static DataPurgerJob getInstance() {
    return instance;
  }

  public void run() {
    log.info("DataPurgerJob run");
    try {
      Date now = new Date();
      Date samplesBefore = DateUtils.addDays(now, -SAMPLE_AND_LEASE_DAYS);
      // Both sample tables share one cutoff, and the sum adds their row counts; for example, a run
      // on day 100 removes minute samples from before day 86.
      int samples = delete("DELETE FROM seats_sample WHERE interval = 12 AND created_at < :before", samplesBefore)
          + delete("DELETE FROM redeploys_sample WHERE interval = 12 AND created_at < :before", samplesBefore);
      // Leases are aged by updated_at rather than created_at, and only rows already flagged
      // expired are removed.
      int leases = delete("DELETE FROM lease WHERE expired = true AND updated_at < :before", samplesBefore);
      int statistics = delete("DELETE FROM statistics WHERE created_at < :before", DateUtils.addDays(now, -STATISTICS_DAYS));
      int events = delete("DELETE FROM event WHERE created_at < :before", DateUtils.addDays(now, -EVENT_DAYS));
      log.info("DataPurgerJob deleted {} samples, {} leases, {} statistics, {} events.", samples, leases, statistics, events);
    } catch (RuntimeException e) {
      log.error("DataPurgerJob failed", e);
    }
  }

  /**
   * Returns the affected-row count from execute; the date is bound as the :before parameter
   * instead of being written into the SQL text.
   */
  private static int delete(String sql, Date before) {
    return Ebean.createSqlUpdate(sql).setParameter("before", before).execute();
  }

}
