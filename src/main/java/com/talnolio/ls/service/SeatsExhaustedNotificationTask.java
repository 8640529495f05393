/*
 * Wraps one subject's seats-exhausted notifier as a Runnable so it can be queued and run later.
 * Running it only asks the notifier to send its notice if one is due. Its string names the
 * notifier class and the subject's seat pool, so queue logs show which notice a task carries.
 */
package com.talnolio.ls.service;

import com.talnolio.ls.service.SeatsExhaustedMailService.NotificationSubject;
import com.talnolio.ls.service.notification.SeatsExhaustedNotifier;

/**
 * Sends a subject's seats-exhausted notice, if due, on the notification queue.
 */
class SeatsExhaustedNotificationTask implements Runnable {

  private final NotificationSubject subject;
  private final SeatsExhaustedNotifier notifier;

  SeatsExhaustedNotificationTask(NotificationSubject subject, SeatsExhaustedNotifier notifier) {
    this.subject = subject;
    this.notifier = notifier;
  }

  @Override
  public void run() {
    notifier.notifyIfNeeded();
  }

  @Override
  public String toString() {
    return notifier.getClass().getSimpleName() + " for " + subject.getSeatpoolName();
  }
}
