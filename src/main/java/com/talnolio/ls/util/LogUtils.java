package com.talnolio.ls.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {

  /** Debug-logs the start of the calling method, under the calling class's logger. */
  public static void logStart() {
    StackTraceElement caller = new Throwable().getStackTrace()[1];
    Logger logger = LoggerFactory.getLogger(caller.getClassName());
    logger.debug("Start of {}", caller.getMethodName());
  }
}
