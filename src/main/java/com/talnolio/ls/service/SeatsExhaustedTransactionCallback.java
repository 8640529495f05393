/*
 * Hooks into an Ebean transaction so that the seats-exhausted notices for the given license type
 * and seat-pool type are scheduled only after a commit. postCommit is the only hook overridden, so
 * the adapter's other hooks schedule nothing.
 */
package com.talnolio.ls.service;

import com.avaje.ebean.TransactionCallbackAdapter;
import com.talnolio.licensing.LicenseType;

import models.SeatPoolType;

/**
 * Schedules the seats-exhausted check once the transaction has committed.
 */
class SeatsExhaustedTransactionCallback extends TransactionCallbackAdapter {

  private final LicenseType licenseType;
  private final SeatPoolType seatPoolType;

  SeatsExhaustedTransactionCallback(LicenseType licenseType, SeatPoolType seatPoolType) {
    this.licenseType = licenseType;
    this.seatPoolType = seatPoolType;
  }

  @Override
  public void postCommit() {
    SeatsExhaustedMailService.NotificationSubject.scheduleForTypes(licenseType, seatPoolType);
  }
}
