package com.talnolio.licensing;

public class DedicatedLicenseSettings extends LicenseSettings {

  /**
   * The maker's public key for this license type (Base64 X.509). The project holds none, so every license is refused.
   */
  private static final String PUBLIC_KEY = "";

  private static final DedicatedLicenseSettings INSTANCE = new DedicatedLicenseSettings();

  private DedicatedLicenseSettings() {
    super(PUBLIC_KEY);
  }

  public static DedicatedLicenseSettings getInstance() {
    return INSTANCE;
  }
}
