package com.talnolio.licensing.license;

import com.talnolio.licensing.EnterpriseLicenseSettings;
import com.talnolio.licensing.LicenseSettings;

import java.util.Date;

/**
 * Base of the license kinds. A license is valid when its signature verifies with its kind's key and it has not
 * expired.
 */
public abstract class LicenseType2 {

  protected final LicenseData license;
  private final LicenseSettings settings;

  LicenseType2(LicenseData license, LicenseSettings settings) {
    this.license = license;
    this.settings = settings;
  }

  /**
   * Picks the license kind from the data's flags. An enterprise license counts as one only when the enterprise key
   * verifies it.
   */
  public static LicenseType2 forData(LicenseData data) {
    if (isSet(data, LicenseKeys.MANAGED_KEY)) {
      return new ManagedLicense(data);
    }
    if (isSet(data, LicenseKeys.DEDICATED_KEY)) {
      return new DedicatedLicense(data);
    }
    if (isSet(data, LicenseKeys.ENTERPRISE_KEY) && EnterpriseLicenseSettings.getInstance().verifies(data)) {
      return new EnterpriseLimitedLicense(data);
    }
    return new StandardLicense(data);
  }

  private static boolean isSet(LicenseData data, String key) {
    return Boolean.parseBoolean(String.valueOf((Object) data.getProperty(key)));
  }

  public boolean isValid() {
    return settings.verifies(license) && !isExpired(license);
  }

  /**
   * True when limitedUntil (or else validUntil) lies in the past.
   */
  protected static boolean isExpired(LicenseData license) {
    Date until = license.getProperty(LicenseKeys.LIMITED_UNTIL_KEY);
    if (until == null) {
      until = license.getProperty(LicenseKeys.VALID_UNTIL_KEY);
    }
    return until != null && until.before(new Date());
  }
}
