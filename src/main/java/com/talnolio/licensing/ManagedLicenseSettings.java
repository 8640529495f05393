package com.talnolio.licensing;

public class ManagedLicenseSettings extends LicenseSettings {

  /**
   * The maker's public key for this license type (Base64 X.509). The project holds none, so every license is refused.
   */
  private static final String PUBLIC_KEY = "";

  private static final ManagedLicenseSettings INSTANCE = new ManagedLicenseSettings();

  private ManagedLicenseSettings() {
    super(PUBLIC_KEY);
  }

  public static ManagedLicenseSettings getInstance() {
    return INSTANCE;
  }
}
