package com.talnolio.ls.dto.reporting;

/**
 * The last report before usage reporting is switched off, naming the admin who switched it off.
 */
public class DisabledReportingEvent extends TrackEvent {

  private final String username;

  public DisabledReportingEvent(String username) {
    this.username = username;
  }

  @Override
  public String getName() {
    return "Usage Reporting Disabled";
  }

  @Override
  protected void populateProperties() {
    super.populateProperties();
    addProperty("Username", username);
  }

}
