/*
 * Builds a plain-text status report, and run logs it at info level. buildStatusReport is public
 * and returns the same text without logging it. Uptime comes from the runtime MX bean and memory
 * from Runtime. The four counts come from a single SQL query of scalar subqueries selected from
 * dual. A RuntimeException raised while building the report is logged by run and does not reach
 * the caller.
 */
package com.talnolio.ls.jobs;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlRow;

import java.lang.management.ManagementFactory;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs a short status report: uptime, memory and the counts of groups, IDE-client users, active
 * leases and active licenses.
 */
public class ServerStatusLoggerJob implements Runnable {

  private final static ServerStatusLoggerJob instance = new ServerStatusLoggerJob();

  private final static Logger log = LoggerFactory.getLogger(ServerStatusLoggerJob.class);

  /**
   * Bytes per mebibyte; the integer division truncates, so 1,572,864 bytes shows as 1 MB.
   */
  private final static long MB = 1024 * 1024;

  private ServerStatusLoggerJob() {
  }

  public static ServerStatusLoggerJob getInstance() {
    return instance;
  }

  public void run() {
    try {
      log.info("ServerStatusLoggerJob run\n{}", buildStatusReport());
    } catch (RuntimeException e) {
      log.error("ServerStatusLoggerJob failed", e);
    }
  }

  public String buildStatusReport() {
    Runtime runtime = Runtime.getRuntime();
    // Groups flagged is_total_token are left out of the group count, and only leases not yet
    // expired are counted.
    SqlRow counts = Ebean.createSqlQuery("SELECT " +
        " (SELECT COUNT(*) FROM access_group WHERE active = true AND is_total_token = false) AS group_count, " +
        " (SELECT COUNT(*) FROM rebel_user) AS user_count, " +
        " (SELECT COUNT(*) FROM lease WHERE expired = false) AS lease_count, " +
        " (SELECT COUNT(*) FROM license WHERE active = true) AS license_count " +
        " FROM dual").findUnique();
    // Both flags true drop leading and trailing zero units; for example, 90,061,000 ms reads as 1
    // day 1 hour 1 minute 1 second. Used memory is allocated minus free.
    return "Uptime: " + DurationFormatUtils.formatDurationWords(ManagementFactory.getRuntimeMXBean().getUptime(), true, true) + "\n"
        + "Memory: " + (runtime.totalMemory() - runtime.freeMemory()) / MB + " MB used, " + runtime.totalMemory() / MB
        + " MB allocated, " + runtime.maxMemory() / MB + " MB max\n"
        + "Groups: " + counts.getLong("group_count") + "\n"
        + "Users: " + counts.getLong("user_count") + "\n"
        + "Active leases: " + counts.getLong("lease_count") + "\n"
        + "Active licenses: " + counts.getLong("license_count") + "\n";
  }

}
