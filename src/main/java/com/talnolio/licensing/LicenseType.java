package com.talnolio.licensing;

/**
 * License mode of a group, token or license: floating or managed seats. The code is what the
 * access_group.license_type and license.license_type columns store.
 */
public enum LicenseType {
  LS_FLOATING(0, "floating"),
  LS_MANAGED(1, "managed");

  private final Integer code;
  private final String name;

  private LicenseType(Integer code, String name) {
    this.code = code;
    this.name = name;
  }

  public Integer getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  /**
   * @return the type with that code, or null for null or an unknown code
   */
  public static LicenseType fromCode(Integer code) {
    for (LicenseType type : values()) {
      if (type.code.equals(code)) {
        return type;
      }
    }
    return null;
  }
}
