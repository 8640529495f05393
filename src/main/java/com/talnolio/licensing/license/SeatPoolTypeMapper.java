/*
 * Maps SeatPoolType constants, by ordinal, to fixed numbers from 1 to 4, and fills the table once
 * when the class loads.
 */
package com.talnolio.licensing.license;

import models.SeatPoolType;

import play.core.enhancers.PropertiesEnhancer;

@PropertiesEnhancer.GeneratedAccessor
@PropertiesEnhancer.RewrittenAccessor
class SeatPoolTypeMapper
{
  /**
   * The array is sized to the enum, so any constant without a mapping keeps 0; for example,
   * XRebel's slot holds 2 whatever its ordinal is.
   */
  static final int[] seatPoolTypeOrdinals = new int[SeatPoolType.values().length];

  // Each constant is guarded separately in case the enum no longer declares it.
  static
  {
    try {
      seatPoolTypeOrdinals[SeatPoolType.JRebel.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      seatPoolTypeOrdinals[SeatPoolType.XRebel.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      seatPoolTypeOrdinals[SeatPoolType.RebelSuite.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      seatPoolTypeOrdinals[SeatPoolType.JRebelForAndroid.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
