/*
 * Form bean that binds the miscellaneous settings page: four on/off flags and the average redeploy
 * time as text.
 */
package controllers.forms;

/**
 * Miscellaneous settings form. The flags are primitive booleans, so an unchecked checkbox binds
 * as false.
 */
public class MiscSettingsForm {

  private boolean forbidOfflineTokens;

  private boolean allowUsageReporting;

  private boolean sendEmailWhenSeatsRunningOut;

  private boolean overrideAverageRedeployTime;

  /**
   * Held as text, and keeps "146" when the request does not bind this field; any number check is
   * left to the code that reads the form.
   */
  private String averageRedeployTime = "146";

  /**
   * The boolean accessors use the get prefix, which bean property lookup accepts for booleans just
   * as it accepts the is prefix.
   */
  public boolean getForbidOfflineTokens() {
    return forbidOfflineTokens;
  }

  public void setForbidOfflineTokens(boolean forbidOfflineTokens) {
    this.forbidOfflineTokens = forbidOfflineTokens;
  }

  public boolean getAllowUsageReporting() {
    return allowUsageReporting;
  }

  public void setAllowUsageReporting(boolean allowUsageReporting) {
    this.allowUsageReporting = allowUsageReporting;
  }

  public boolean getSendEmailWhenSeatsRunningOut() {
    return sendEmailWhenSeatsRunningOut;
  }

  public void setSendEmailWhenSeatsRunningOut(boolean sendEmailWhenSeatsRunningOut) {
    this.sendEmailWhenSeatsRunningOut = sendEmailWhenSeatsRunningOut;
  }

  public boolean getOverrideAverageRedeployTime() {
    return overrideAverageRedeployTime;
  }

  public void setOverrideAverageRedeployTime(boolean overrideAverageRedeployTime) {
    this.overrideAverageRedeployTime = overrideAverageRedeployTime;
  }

  public String getAverageRedeployTime() {
    return averageRedeployTime;
  }

  public void setAverageRedeployTime(String averageRedeployTime) {
    this.averageRedeployTime = averageRedeployTime;
  }
}
