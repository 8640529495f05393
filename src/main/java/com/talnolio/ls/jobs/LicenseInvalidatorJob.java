/*
 * Finds licenses still flagged active whose validUntil is before now. It saves each one as
 * inactive and records a LICENSE_EXPIRE event with no web user and the license as its subject.
 * Only when at least one license expired in this run does it go on to free seats.
 * SeatReservationUtil drops the surplus managed reservations. If no floating seats remain across
 * licenses, one update marks every unexpired lease on a floating group's token as expired.
 * Failures are logged, not thrown.
 */
package com.talnolio.ls.jobs;

import com.avaje.ebean.Ebean;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.events.EventRecorder;
import com.talnolio.ls.util.SeatReservationUtil;

import java.util.Date;
import java.util.List;

import models.EventType;
import models.License;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Marks active licenses whose validUntil has passed as inactive and records LICENSE_EXPIRE for
 * each. Then the seats no longer covered are freed: managed reservations beyond the seats still
 * licensed, and every floating lease when no floating seats remain.
 */
public class LicenseInvalidatorJob implements Runnable {

  private final static LicenseInvalidatorJob instance = new LicenseInvalidatorJob();

  private final static Logger log = LoggerFactory.getLogger(LicenseInvalidatorJob.class);

  private LicenseInvalidatorJob() {
  }

  public static LicenseInvalidatorJob getInstance() {
    return instance;
  }

  public void run() {
    log.info("LicenseInvalidatorJob run");
    try {
      List<License> expired = License.find.where().eq("active", true).lt("validUntil", new Date()).findList();
      for (License license : expired) {
        license.setActive(false);
        license.save();
        // The event is recorded after save, so if recording fails the license is already inactive
        // but has no event.
        EventRecorder.record(EventType.LICENSE_EXPIRE, null, license);
        log.info("License {} expired on {}.", license.getUid(), license.getValidUntil());
      }
      // Seat checks run only after at least one license was deactivated in this run.
      if (expired.isEmpty()) {
        return;
      }
      SeatReservationUtil.deactivateSurplusReservations();
      if (License.getTotalFloatingSeatsCount() == 0) {
        // Floating groups are matched by license_type equal to the LS_FLOATING code, and the
        // number of updated leases is logged.
        int leases = Ebean.createSqlUpdate("UPDATE lease SET expired = true WHERE expired = false AND token_id IN " +
            " (SELECT t.id FROM access_token t JOIN access_group g ON g.id = t.group_id WHERE g.license_type = :licenseType)")
            .setParameter("licenseType", LicenseType.LS_FLOATING.getCode())
            .execute();
        log.info("No floating seats remain; expired {} floating leases.", leases);
      }
    } catch (RuntimeException e) {
      log.error("LicenseInvalidatorJob failed", e);
    }
  }

}
