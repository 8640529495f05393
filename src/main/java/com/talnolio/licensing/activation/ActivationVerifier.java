package com.talnolio.licensing.activation;

import com.talnolio.licensing.LicenseServerException;
import com.talnolio.licensing.LicenseSettings;
import com.talnolio.licensing.license.LicenseData;

/**
 * Checks that an activation key was signed by the registration service.
 */
public class ActivationVerifier {

  /**
   * The maker's public key for activation keys (Base64 X.509). The project holds none, so every activation key is
   * refused.
   */
  private static final String PUBLIC_KEY = "";

  private static final LicenseSettings SETTINGS = new LicenseSettings(PUBLIC_KEY) {};

  private final LicenseData license;

  private ActivationVerifier(LicenseData license) {
    this.license = license;
  }

  public static ActivationVerifier forLicense(LicenseData license) {
    return new ActivationVerifier(license);
  }

  /**
   * Throws unless the activation key's signature verifies.
   */
  public void verify() {
    if (!SETTINGS.verifies(license)) {
      throw new LicenseServerException("License Server error: activation key signature not valid.", null);
    }
  }
}
