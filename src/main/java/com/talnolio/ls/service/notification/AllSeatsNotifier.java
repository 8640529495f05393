/*
 * Supplies the hooks for all-seats-exhausted notices: the send time is kept under the subject's
 * all-seats key, and notices repeat after 14 days.
 */
package com.talnolio.ls.service.notification;

import com.talnolio.ls.service.SeatsExhaustedMailService.NotificationSubject;
import com.talnolio.ls.util.mail.MailServiceFactory;

import models.InternalStorage;

public final class AllSeatsNotifier extends SeatsExhaustedNotifier {

  public AllSeatsNotifier(NotificationSubject subject) {
    super(subject);
  }

  @Override
  protected void storeLastNotified() {
    // Stores the current time in epoch milliseconds; the base class calls this only after a
    // successful send.
    InternalStorage.updateOrCreate(subject.lastNotifiedAllKey, System.currentTimeMillis());
  }

  @Override
  protected String sendMail(String emailAddr) {
    return MailServiceFactory.getService().sendMail(subject, emailAddr);
  }

  @Override
  protected Long readLastNotified() {
    return InternalStorage.getLongValue(subject.lastNotifiedAllKey);
  }

  @Override
  protected int getIntervalDays() {
    return allIntervalDays;
  }
}
