/*
 * Builds a license type from license data by handing LicenseType2 the shared managed-license
 * settings instance.
 */
package com.talnolio.licensing.license;

import com.talnolio.licensing.ManagedLicenseSettings;

import play.core.enhancers.PropertiesEnhancer;

@PropertiesEnhancer.GeneratedAccessor
@PropertiesEnhancer.RewrittenAccessor
class ManagedLicense extends LicenseType2 {
  ManagedLicense(LicenseData l) {
    super(l, ManagedLicenseSettings.getInstance());
  }
}
