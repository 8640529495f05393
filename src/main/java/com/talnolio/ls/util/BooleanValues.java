package com.talnolio.ls.util;

import com.talnolio.ls.RuntimeSettings;

import java.io.File;

public class BooleanValues {

  /** A null value counts as false. */
  public static boolean isTrue(Boolean value) {
    return Boolean.TRUE.equals(value);
  }

  /** Size of the internal H2 database file in bytes, or null when the file is not found. */
  public static Long getDatabaseSize() {
    File dbFile = new File(RuntimeSettings.getInternalDbFile());
    return dbFile.isFile() ? dbFile.length() : null;
  }

  /** Sleeps without throwing; an interrupt ends the sleep and is kept on the thread. */
  public static void sleep(int millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
