/*
 * Builds a license type from license data by handing LicenseType2 the shared standard-license
 * settings instance.
 */
package com.talnolio.licensing.license;

import com.talnolio.licensing.StandardLicenseSettings;

import play.core.enhancers.PropertiesEnhancer;

@PropertiesEnhancer.GeneratedAccessor
@PropertiesEnhancer.RewrittenAccessor
class StandardLicense extends LicenseType2 {
  StandardLicense(LicenseData l) {
    super(l, StandardLicenseSettings.getInstance());
  }
}
