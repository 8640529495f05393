package com.talnolio.ls.util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Date texts for pages and reports; a null date gives null.
 */
public class DateFormatter {

  private static final FastDateFormat DATE = FastDateFormat.getInstance("yyyy-MM-dd");
  private static final FastDateFormat TITLE = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss z");
  private static final FastDateFormat LABEL = FastDateFormat.getInstance("MMM d, HH:mm", Locale.ENGLISH);

  /** Date only, e.g. "2016-03-01". */
  public static String formatDate(Date date) {
    return date == null ? null : DATE.format(date);
  }

  /** Full date and time, e.g. "2016-03-01 14:05:09 UTC". */
  public static String formatForTitle(Date date) {
    return date == null ? null : TITLE.format(date);
  }

  /** Short label, e.g. "Mar 1, 14:05". */
  public static String formatForLabel(Date date) {
    return date == null ? null : LABEL.format(date);
  }

  /**
   * H2 FORMATDATETIME/PARSEDATETIME pattern that truncates a timestamp to the interval (Calendar
   * field): hour, day, month or year.
   */
  public static String getDateFormat(int interval) {
    switch (interval) {
      case Calendar.HOUR_OF_DAY:
        return "yyyy-MM-dd HH";
      case Calendar.DATE:
        return "yyyy-MM-dd";
      case Calendar.MONTH:
        return "yyyy-MM";
      case Calendar.YEAR:
        return "yyyy";
      default:
        throw new IllegalArgumentException("Unexpected interval " + interval);
    }
  }
}
