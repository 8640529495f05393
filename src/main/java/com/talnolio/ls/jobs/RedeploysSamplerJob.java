package com.talnolio.ls.jobs;

import com.avaje.ebean.Ebean;
import com.talnolio.ls.enums.ChartType;
import com.talnolio.ls.service.ChartTotalRowsCreatorService;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes redeploys_sample rows at interval 12 (minute): per token, the time saved in milliseconds
 * (redeploys times their duration in seconds, times 1000) by the statistics received since the
 * previous sample. ChartTotalRowsCreatorService then adds the total row for the same time.
 */
public class RedeploysSamplerJob implements Runnable {

  private final static RedeploysSamplerJob instance = new RedeploysSamplerJob();

  private final static Logger log = LoggerFactory.getLogger(RedeploysSamplerJob.class);

  private RedeploysSamplerJob() {
  }

  public static RedeploysSamplerJob getInstance() {
    return instance;
  }

  public void run() {
    log.info("RedeploysSamplerJob run");
    try {
      Calendar now = Calendar.getInstance();
      // The previous run's sample time; before the first run every statistic counts.
      Date since = Ebean.createSqlQuery("SELECT MAX(created_at) AS lastDate FROM redeploys_sample WHERE interval = :interval")
          .setParameter("interval", Calendar.MINUTE)
          .findUnique().getTimestamp("lastDate");

      int rows = Ebean.createSqlUpdate("INSERT INTO redeploys_sample (created_at, token_id, value, interval) " +
          "  SELECT :now, token_id, SUM(redeploys * duration) * 1000, :interval " +
          "    FROM statistics " +
          "    WHERE created_at > :since AND created_at <= :now " +
          "    GROUP BY token_id")
          .setParameter("now", now.getTime())
          .setParameter("since", since != null ? since : new Date(0))
          .setParameter("interval", Calendar.MINUTE)
          .execute();
      log.debug("RedeploysSamplerJob inserted {} rows.", rows);

      // The window [now, now + 1 ms) holds exactly the rows written above.
      Calendar end = (Calendar) now.clone();
      end.add(Calendar.MILLISECOND, 1);
      ChartTotalRowsCreatorService.getInstance().createTotalRows(ChartType.REDEPLOYS_CHART, now, end);
    } catch (RuntimeException e) {
      log.error("RedeploysSamplerJob failed", e);
    }
  }

}
