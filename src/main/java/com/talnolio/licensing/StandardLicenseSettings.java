package com.talnolio.licensing;

public class StandardLicenseSettings extends LicenseSettings {

  /**
   * The maker's public key for this license type (Base64 X.509). The project holds none, so every license is refused.
   */
  private static final String PUBLIC_KEY = "";

  private static final StandardLicenseSettings INSTANCE = new StandardLicenseSettings();

  private StandardLicenseSettings() {
    super(PUBLIC_KEY);
  }

  public static StandardLicenseSettings getInstance() {
    return INSTANCE;
  }
}
