/*
 * Supplies the hooks for almost-exhausted notices: the send time is kept under the subject's soon
 * key, notices repeat after 30 days, and the threshold given at construction goes to the mail
 * service with each send.
 */
package com.talnolio.ls.service.notification;

import com.talnolio.ls.service.SeatsExhaustedMailService.NotificationSubject;
import com.talnolio.ls.util.mail.MailServiceFactory;

import models.InternalStorage;

public final class SoonSeatsNotifier extends SeatsExhaustedNotifier {

  /**
   * Passed unchanged to sendMail and not checked here.
   */
  private final int soonThreshold;

  public SoonSeatsNotifier(NotificationSubject subject, int soonThreshold) {
    super(subject);
    this.soonThreshold = soonThreshold;
  }

  @Override
  protected void storeLastNotified() {
    InternalStorage.updateOrCreate(subject.lastNotifiedSoonKey, System.currentTimeMillis());
  }

  @Override
  protected String sendMail(String emailAddr) {
    return MailServiceFactory.getService().sendMail(subject, emailAddr, soonThreshold);
  }

  @Override
  protected Long readLastNotified() {
    return InternalStorage.getLongValue(subject.lastNotifiedSoonKey);
  }

  @Override
  protected int getIntervalDays() {
    return soonIntervalDays;
  }
}
