package controllers.forms;

/**
 * Own-profile opt-in for license expiration e-mails. A primitive boolean, so an unchecked checkbox
 * binds as false.
 */
public class NotificationForm {

  private boolean licenseExpirationNotification;

  public boolean isLicenseExpirationNotification() {
    return licenseExpirationNotification;
  }

  public void setLicenseExpirationNotification(boolean licenseExpirationNotification) {
    this.licenseExpirationNotification = licenseExpirationNotification;
  }
}
