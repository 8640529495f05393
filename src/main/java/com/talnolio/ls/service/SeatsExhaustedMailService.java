/*
 * Warns administrators when a seat pool is full or nearly full. scheduleSeatsExhaustedCheck hooks
 * a callback into the current Ebean transaction. NotificationSubject.scheduleForTypes maps a
 * license type and seat pool to one of five subjects, and selectNotification decides from seat
 * counts whether a notifier is due. A chosen notifier is wrapped in a task and submitted to a
 * shared single-thread queue, so notifications are sent one after another. Each subject carries
 * two InternalStorage keys, one for the all-seats case and one for the soon case.
 */
package com.talnolio.ls.service;

import com.avaje.ebean.Ebean;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.service.notification.AllSeatsNotifier;
import com.talnolio.ls.service.notification.SeatsExhaustedNotifier;
import com.talnolio.ls.service.notification.SoonSeatsNotifier;
import com.talnolio.ls.util.BoundedTaskQueue;

import java.util.concurrent.Executors;

import models.InternalStorage;
import models.License;
import models.SeatPoolType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SeatsExhaustedMailService {
  static final Logger logger = LoggerFactory.getLogger(SeatsExhaustedMailService.class);
  /**
   * A single worker thread handles the tasks; the queue is built with the number of
   * NotificationSubject values, which is five.
   */
  static final BoundedTaskQueue notificationExecutor = new BoundedTaskQueue(Executors.newSingleThreadExecutor(), NotificationSubject.values().length);
  
  /**
   * Checks whether seat pool is almost or totally filled and email admins
   * about it.
   * 
   * Actual checks are done after transaction commit.
   */
  public static void scheduleSeatsExhaustedCheck(final LicenseType licenseType, final SeatPoolType seatPoolType) {
    // Needs an Ebean transaction bound to the calling thread, since the callback is registered on
    // the current transaction.
    Ebean.currentTransaction().register(new SeatsExhaustedTransactionCallback(licenseType, seatPoolType));
  }
  
  /**
   * Returns null when no notification is due. With 10 seats and 9 used, 1 is free, so the soon
   * case fires with 1. At 10 seats or fewer, only exactly one free seat triggers it. With 20 seats
   * the limit is (int)(20*0.9) = 18, so 18 used gives a soon notice with 2 free and 17 used gives
   * none. No free seats, including 0 of 0, selects the all-seats notifier.
   */
  static SeatsExhaustedNotifier selectNotification(NotificationSubject subject) {
    final int totalSeatsCount = License.getTotalSeatsCount(subject.licenseType, subject.seatPoolType);
    final int usedSeatsCount = License.getUsedSeatsCount(subject.licenseType, subject.seatPoolType);
    final int freeSeatsCount = totalSeatsCount - usedSeatsCount;
    if (freeSeatsCount==0) {
    	return new AllSeatsNotifier(subject);
    } else {
    	if (totalSeatsCount<=10) {
    		if (freeSeatsCount==1) {
    			return new SoonSeatsNotifier(subject, 1);
    		}
    	} else {
    		if (usedSeatsCount >= (int) (totalSeatsCount*0.9)) {
    			return new SoonSeatsNotifier(subject, freeSeatsCount); 
    		}
    	}
    }
    return null;
  }

  public enum NotificationSubject {
    JRebelFloating(LicenseType.LS_FLOATING, SeatPoolType.JRebel, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON),
    JRebelManaged(LicenseType.LS_MANAGED, SeatPoolType.JRebel, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED_JREBEL, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON_JREBEL),
    XRebel(LicenseType.LS_MANAGED, SeatPoolType.XRebel, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED_XREBEL, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON_XREBEL),
    JRebelForAndroid(LicenseType.LS_MANAGED, SeatPoolType.JRebelForAndroid, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED_JREBEL_ANDROID, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON_JREBEL_ANDROID),
    RebelSuite(LicenseType.LS_MANAGED, SeatPoolType.RebelSuite, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED_REBELSUIT, InternalStorage.Key.LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON_REBELSUIT);

    public final LicenseType licenseType;
    public final SeatPoolType seatPoolType;
    public final InternalStorage.Key lastNotifiedAllKey;
    public final InternalStorage.Key lastNotifiedSoonKey;

    private NotificationSubject(LicenseType licenseType, SeatPoolType seatPoolType, InternalStorage.Key lastNotifiedAllKey, InternalStorage.Key lastNotifiedSoonKey) {
      this.licenseType = licenseType;
      this.seatPoolType = seatPoolType;
      this.lastNotifiedAllKey = lastNotifiedAllKey;
      this.lastNotifiedSoonKey = lastNotifiedSoonKey;
    }
    
    /**
     * Builds a task only when selectNotification picks a notifier; otherwise nothing is queued.
     */
    public static void scheduleForTypes(LicenseType licenseType, SeatPoolType seatPoolType) {
      NotificationSubject subject = getForTypes(licenseType, seatPoolType);
      subject.scheduleNotification();
    }

    private static NotificationSubject getForTypes(LicenseType licenseType, SeatPoolType seatPoolType) {
      // A floating license always maps to JRebelFloating whatever the seat pool. Other license
      // types are mapped by pool, and an unlisted pool throws IllegalArgumentException.
      if (licenseType == LicenseType.LS_FLOATING) {
        return NotificationSubject.JRebelFloating;
      } else {
        switch (seatPoolType) {
          case JRebel:
            return NotificationSubject.JRebelManaged;
          case XRebel:
            return NotificationSubject.XRebel;
          case JRebelForAndroid:
            return NotificationSubject.JRebelForAndroid;
          case RebelSuite:
            return NotificationSubject.RebelSuite;
          default:
            throw new IllegalArgumentException("Unexpected seatPoolType " + seatPoolType);
        }
      }

    }

    private void scheduleNotification() {
      logger.debug("Start notification trigger checking for {}", getSeatpoolName());
      
      SeatsExhaustedNotifier notifier = selectNotification(this);
      if (notifier!=null) {
        logger.debug("Potential notification {} detected for {}, try to send", notifier.getClass().getSimpleName(), getSeatpoolName());
        notificationExecutor.submit(new SeatsExhaustedNotificationTask(this, notifier));
      }
    }

    public String getSeatpoolName() {
      // Floating pools get " floating" appended to the pool description, so the same pool reads
      // differently for floating and managed subjects.
      return this.licenseType == LicenseType.LS_FLOATING ? this.seatPoolType.getDescription() + " floating" : this.seatPoolType.getDescription();
    }
  }
}
