/*
 * Holds the names of keys in the license property map. Map lookups are exact and case-sensitive,
 * so keys such as Type, Product and Name start with a capital while limited, validFrom and similar
 * keys do not.
 */
package com.talnolio.licensing.license;

import play.core.enhancers.PropertiesEnhancer;

@PropertiesEnhancer.GeneratedAccessor
@PropertiesEnhancer.RewrittenAccessor
public abstract interface LicenseKeys {
  public static final String TYPE_KEY = "Type";
  public static final String LIMITED_KEY = "limited";
  public static final String ENTERPRISE_KEY = "enterprise";
  public static final String COMMERCIAL_KEY = "commercial";
  public static final String EVALUATION_KEY = "evaluation";
  public static final String MANAGED_KEY = "managed";
  public static final String DEDICATED_KEY = "dedicated";
  public static final String OVERRIDE_KEY = "override";
  public static final String PRODUCT_KEY = "Product";
  public static final String VALID_FROM_KEY = "validFrom";
  public static final String VALID_UNTIL_KEY = "validUntil";
  public static final String NAME_KEY = "Name";
  public static final String EMAIL_KEY = "Email";
  public static final String UID_KEY = "uid";
  public static final String ORGANIZATION_KEY = "Organization";
  public static final String SEATS_KEY = "Seats";
  /**
   * When EnterpriseLimitedLicense decides whether a license has both bounds, validFrom or
   * validUntil can stand in for limitedFrom or limitedUntil.
   */
  public static final String LIMITED_UNTIL_KEY = "limitedUntil";
  public static final String LIMITED_FROM_KEY = "limitedFrom";
  public static final String VALID_DAYS_KEY = "validDays";
  public static final String ORDER_ID_KEY = "OrderId";
  public static final String ZERO_ID_KEY = "ZeroId";
}
