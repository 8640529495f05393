/*
 * Decides whether a seats-exhausted notice is due and mails it to the admin address from the
 * activation details, leaving storage, mailing and the repeat interval to subclasses.
 * notifyIfNeeded checks the runtime setting, then compares the stored last-sent time with the
 * interval, sends, and records the time only on a "SUCCESS" reply.
 */
package com.talnolio.ls.service.notification;

import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.core.ActivationCheck;
import com.talnolio.ls.service.SeatsExhaustedMailService.NotificationSubject;
import com.talnolio.ls.util.mail.MailServiceConfigException;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SeatsExhaustedNotifier {

  private static final Logger logger = LoggerFactory.getLogger(SeatsExhaustedNotifier.class);

  /** Days of waiting between successive all-seats-exhausted notifications. */
  static final int allIntervalDays = 14;

  /** Days of waiting between successive almost-seats-exhausted notifications. */
  static final int soonIntervalDays = 30;

  final NotificationSubject subject;

  SeatsExhaustedNotifier(NotificationSubject subject) {
    this.subject = subject;
  }

  public void notifyIfNeeded() {
    if (!RuntimeSettings.getSendEmailWhenSeatsRunningOut()) {
      logger.debug("Config setting 'sendEmailWhenSeatsRunningOut' is disabled");
      return;
    }
    // Any failure is logged and swallowed, so callers never see an exception; a mail config error
    // is logged by its message only.
    try {
      if (isNotificationDue()) {
        sendNotification();
      }
    } catch (MailServiceConfigException e) {
      logger.error("Got exception " + e.getMessage());
    } catch (Exception e) {
      logger.error("Got exception", e);
    }
  }

  private void sendNotification() {
    String adminEmail = getAdminEmail();
    String returnMsg = sendMail(adminEmail);
    // Only a "SUCCESS" reply stores the time; otherwise the old timestamp stays, so the next call
    // tries again.
    if ("SUCCESS".equals(returnMsg)) {
      storeLastNotified();
      logger.info("Successfully sent {} for seatPoolType {} to admin {}", getClass().getSimpleName(), subject.seatPoolType, adminEmail);
    } else {
      logger.warn("Error sending {} for poolType {} to LS admin: {}", getClass().getSimpleName(), subject.seatPoolType, returnMsg);
    }
  }

  private boolean isNotificationDue() {
    Date lastNotified = getLastNotifiedDate();
    if (logger.isDebugEnabled() && lastNotified != null) {
      logger.debug("Last notification ({}) sent at {}", subject.getSeatpoolName(), lastNotified);
    }
    // A notice is due when none was ever sent, or when now is past last-sent plus the interval:
    // sent on day 0 with 14 days, it is due only after day 14.
    return lastNotified == null || new Date().after(DateUtils.addDays(lastNotified, getIntervalDays()));
  }

  private Date getLastNotifiedDate() {
    Long lastNotifiedTimestamp;
    try {
      lastNotifiedTimestamp = readLastNotified();
    } catch (Exception e) {
      logger.error("Unable to check last notification timestamp", e);
      // A failed read is treated as a send happening now, so this call finds no notice due.
      lastNotifiedTimestamp = System.currentTimeMillis();
    }
    return lastNotifiedTimestamp != null ? new Date(lastNotifiedTimestamp) : null;
  }

  private static String getAdminEmail() {
    return ActivationCheck.getActivationDetails().getEmail();
  }

  protected abstract void storeLastNotified();

  protected abstract String sendMail(String emailAddr);

  protected abstract Long readLastNotified();

  protected abstract int getIntervalDays();

}
