/*
 * Builds a license type from license data by handing LicenseType2 the shared dedicated-license
 * settings instance.
 */
package com.talnolio.licensing.license;

import com.talnolio.licensing.DedicatedLicenseSettings;

import play.core.enhancers.PropertiesEnhancer;

@PropertiesEnhancer.GeneratedAccessor
@PropertiesEnhancer.RewrittenAccessor
class DedicatedLicense extends LicenseType2 {
  DedicatedLicense(LicenseData l) {
    super(l, DedicatedLicenseSettings.getInstance());
  }
}
