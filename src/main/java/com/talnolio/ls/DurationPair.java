/*
 * Stores two durations, each given in its own unit, converted once to milliseconds; for example, 2
 * SECONDS and 500 MILLISECONDS become 2000 and 500, and finer units truncate.
 */
package com.talnolio.ls;

import java.util.concurrent.TimeUnit;

class DurationPair {

  private static final TimeUnit UNIT = TimeUnit.MILLISECONDS;
  private final long firstMillis;
  private final long secondMillis;

  DurationPair(long first, TimeUnit firstUnit, long second, TimeUnit secondUnit) {
    this.firstMillis = UNIT.convert(first, firstUnit);
    this.secondMillis = UNIT.convert(second, secondUnit);
  }

  long getFirstMillis() {
    return firstMillis;
  }

  long getSecondMillis() {
    return secondMillis;
  }

  static TimeUnit getUnit() {
    return UNIT;
  }

}
