package com.talnolio.ls.service;

import com.avaje.ebean.TxRunnable;

import java.util.Calendar;

/**
 * Runs the seats total-row creation of a {@link TotalRowsCreatorService} inside an Ebean transaction.
 */
class SeatsTotalRowsTask implements TxRunnable {

  /**
   * The calendars are held as passed. startTime may be null, which the service treats as the
   * epoch.
   */
  final Calendar startTime;

  final Calendar endTime;

  final TotalRowsCreatorService service;

  SeatsTotalRowsTask(TotalRowsCreatorService service, Calendar startTime, Calendar endTime) {
    this.service = service;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public void run() {
    service.insertSeatsTotalRows(startTime, endTime);
  }
}
