package com.talnolio.ls.jobs;

import com.talnolio.ls.dto.reporting.ReportMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends one report now through {@link EventMessengerJob}. Whether reporting is allowed is decided
 * by the caller.
 */
public class ReportingEventJob implements Runnable {

  private final static Logger log = LoggerFactory.getLogger(ReportingEventJob.class);

  private final ReportMessage message;

  public ReportingEventJob(ReportMessage message) {
    this.message = message;
  }

  public void run() {
    log.info("ReportingEventJob run ({})", message.getClass().getSimpleName());
    EventMessengerJob.send(message);
  }

}
