/*
 * Accepts an enterprise-limited license that has not expired, and otherwise falls back to
 * LicenseType2's check, which is built with the enterprise settings instance.
 */
package com.talnolio.licensing.license;

import com.talnolio.licensing.EnterpriseLicenseSettings;

import play.core.enhancers.PropertiesEnhancer;

@PropertiesEnhancer.GeneratedAccessor
@PropertiesEnhancer.RewrittenAccessor
class EnterpriseLimitedLicense extends LicenseType2 {
  EnterpriseLimitedLicense(LicenseData l) {
    super(l, EnterpriseLicenseSettings.getInstance());
  }

  private static boolean isEnterpriseLimited(LicenseData license) {
    boolean enterprise = Boolean.parseBoolean((String)license.getProperty("enterprise"));
    boolean limited = Boolean.parseBoolean((String)license.getProperty("limited"));
    // A bound counts as missing only when both of its keys are null, so a license with validFrom
    // alone still counts as having a start.
    boolean hasLimitedFrom = !((license.getProperty("limitedFrom") == null) && (license.getProperty("validFrom") == null));
    boolean hasLimitedUntil = !((license.getProperty("limitedUntil") == null) && (license.getProperty("validUntil") == null));

    return enterprise && limited && hasLimitedFrom && hasLimitedUntil;
  }

  @Override
  public boolean isValid() {
    // && binds tighter than ||, so either the enterprise-limited branch or the superclass check
    // alone makes the license valid.
    return isEnterpriseLimited(this.license) && !isExpired(this.license) || super.isValid();
  }
}
