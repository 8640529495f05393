/*
 * Checks with one anchored regular expression that a text is an IPv4 range in CIDR form, without
 * spaces or leading zeros. A null text is rejected.
 */
package com.talnolio.ls.validation;

import java.util.regex.Pattern;

/**
 * Accepts an IPv4 range in CIDR form "0-255.0-255.0-255.0-255/1-32".
 */
public class SubnetMaskValidator {

  /**
   * One octet from 0 to 255, with no leading zero: 250-255, then 200-249, then 100-199, then 0-99.
   */
  private static final String OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
  private static final Pattern CIDR = Pattern.compile("(" + OCTET + "\\.){3}" + OCTET + "/(3[0-2]|[12]\\d|[1-9])");

  public boolean isValid(String value) {
    return value != null && CIDR.matcher(value).matches();
  }
}
