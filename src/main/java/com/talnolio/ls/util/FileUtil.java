package com.talnolio.ls.util;

import java.io.File;

public class FileUtil {

  /** Creates the directory and its parents if missing; throws if that is impossible. */
  public static void ensureDirExists(File dir) {
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IllegalStateException("Unable to create directory " + dir.getAbsolutePath());
    }
  }
}
