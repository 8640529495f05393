/*
 * Holds today truncated to midnight and the date 14 days earlier, both fixed when the instance is
 * created.
 */
package controllers;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/* default */
class RetentionWindow {

  private static final int TRUNCATE_FIELD = Calendar.DATE;

  final Date today = DateUtils.truncate(new Date(), TRUNCATE_FIELD);
  final Date windowStart = DateUtils.addDays(today, -14);

}
