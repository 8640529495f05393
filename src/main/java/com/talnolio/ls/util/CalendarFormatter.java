package com.talnolio.ls.util;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Null-safe conversions and formats of Calendar values; a null input gives null.
 */
public class CalendarFormatter {

  public static Date toDate(Calendar calendar) {
    return calendar == null ? null : calendar.getTime();
  }

  public static Long calendarToMillis(Calendar calendar) {
    return calendar == null ? null : calendar.getTimeInMillis();
  }

  public static Long dateToMillis(Date date) {
    return date == null ? null : date.getTime();
  }

  /** Readable timestamp for logs, e.g. "2016-03-01 14:05:09.123". */
  public static String format(Calendar calendar) {
    return calendar == null ? null : DateFormatUtils.format(calendar, "yyyy-MM-dd HH:mm:ss.SSS");
  }

  /** Timestamp safe in file names, e.g. "2016-03-01_14-05-09". */
  public static String formatForFileName(Calendar calendar) {
    return calendar == null ? null : DateFormatUtils.format(calendar, "yyyy-MM-dd_HH-mm-ss");
  }

  /**
   * The interval (Calendar field) whose rows are aggregated into the given interval: hours from
   * minutes, days from hours, months from days and years from months.
   */
  public static int getIntervalKey(int interval) {
    switch (interval) {
      case Calendar.HOUR_OF_DAY:
        return Calendar.MINUTE;
      case Calendar.DATE:
        return Calendar.HOUR_OF_DAY;
      case Calendar.MONTH:
        return Calendar.DATE;
      case Calendar.YEAR:
        return Calendar.MONTH;
      default:
        throw new IllegalArgumentException("Unexpected interval " + interval);
    }
  }
}
