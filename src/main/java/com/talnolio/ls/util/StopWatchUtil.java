/*
 * Helpers around the commons-lang StopWatch. One returns an already started watch, and the other
 * reads its elapsed milliseconds so far.
 */
package com.talnolio.ls.util;

import org.apache.commons.lang3.time.StopWatch;

public class StopWatchUtil {

  /** A new, started watch. */
  public static StopWatch start() {
    StopWatch watch = new StopWatch();
    watch.start();
    return watch;
  }

  public static long elapsedMillis(StopWatch watch) {
    return watch.getTime();
  }
}
