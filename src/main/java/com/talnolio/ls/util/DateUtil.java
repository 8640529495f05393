package com.talnolio.ls.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

  public static String format(Date date, String pattern) {
    return dateFormat(pattern).format(date);
  }

  /** A new instance on every call, since SimpleDateFormat is not thread-safe. */
  public static SimpleDateFormat dateFormat(String pattern) {
    return new SimpleDateFormat(pattern);
  }

  /**
   * Parses "yyyy-MM-dd HH:mm:ss"; a malformed text throws IllegalArgumentException.
   */
  public static Date parse(String text) {
    try {
      return dateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    } catch (ParseException e) {
      throw new IllegalArgumentException("Invalid date: " + text, e);
    }
  }
}
