package com.talnolio.licensing;

import java.io.Serializable;

/**
 * Signed license carrier: the Java-serialized property map and its signature. Read by LicenseData.
 */
public class UserLicense implements Serializable {
  private static final long serialVersionUID = 1L;

  private final byte[] license;
  private final byte[] signature;

  public UserLicense(byte[] license, byte[] signature) {
    this.license = license;
    this.signature = signature;
  }

  public byte[] getLicense() {
    return license;
  }

  public byte[] getSignature() {
    return signature;
  }
}
