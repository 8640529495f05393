/*
 * Export bean holding one web user's ROI calculator inputs and currency.
 */
package com.talnolio.ls.dto.json.db.export;

/**
 * A web user's ROI calculator values.
 */
public class ExportRoiConfiguration {

  /**
   * Number fields accept any numeric type and stay null when never set.
   */
  private Number numberOfDevelopers;
  private Number hourlyWage;
  private Number redeployTime;
  private Number redeploysPerHour;
  private String currency;

  public void setNumberOfDevelopers(Number numberOfDevelopers) {
    this.numberOfDevelopers = numberOfDevelopers;
  }

  public void setHourlyWage(Number hourlyWage) {
    this.hourlyWage = hourlyWage;
  }

  public void setRedeployTime(Number redeployTime) {
    this.redeployTime = redeployTime;
  }

  public void setRedeploysPerHour(Number redeploysPerHour) {
    this.redeploysPerHour = redeploysPerHour;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }
}
