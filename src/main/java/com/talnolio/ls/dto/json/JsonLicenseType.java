package com.talnolio.ls.dto.json;

import com.talnolio.licensing.LicenseType;

/**
 * The license type of a group as sent in JSON responses; Jackson writes the constant name.
 */
public enum JsonLicenseType {
  LS_FLOATING,
  LS_MANAGED;

  /** The constant of the same name, or null for null. */
  public static JsonLicenseType fromLicenseType(LicenseType licenseType) {
    return licenseType == null ? null : valueOf(licenseType.name());
  }
}
