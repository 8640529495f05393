/*
 * Reports an Activation tracking event. It adds the first activation time, as a Mixpanel
 * timestamp, after the inherited properties.
 */
package com.talnolio.ls.dto.reporting;

import models.InternalStorage;

public class ActivationEvent extends TrackEvent {

  @Override
  public String getName() {
    return "Activation";
  }

  @Override
  protected void populateProperties() {
    super.populateProperties();
    addProperty("Activation Time", InternalStorage.getFirstActivationTimeAsMixpanelTimestamp());
  }

}
