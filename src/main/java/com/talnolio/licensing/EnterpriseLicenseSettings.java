package com.talnolio.licensing;

public class EnterpriseLicenseSettings extends LicenseSettings {

  /**
   * The maker's public key for this license type (Base64 X.509). The project holds none, so every license is refused.
   */
  private static final String PUBLIC_KEY = "";

  private static final EnterpriseLicenseSettings INSTANCE = new EnterpriseLicenseSettings();

  private EnterpriseLicenseSettings() {
    super(PUBLIC_KEY);
  }

  public static EnterpriseLicenseSettings getInstance() {
    return INSTANCE;
  }
}
