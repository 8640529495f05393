package com.talnolio.licensing;

import com.talnolio.licensing.license.LicenseData;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Common base of the per-type license settings: the public key that signs licenses of that type.
 */
public abstract class LicenseSettings {

  private final PublicKey publicKey;

  protected LicenseSettings(String encodedPublicKey) {
    this.publicKey = toPublicKey(encodedPublicKey);
  }

  /**
   * True only when the license's signature verifies with this type's key; without a key nothing verifies.
   */
  public boolean verifies(LicenseData license) {
    return publicKey != null && license.verifySignature(publicKey);
  }

  /**
   * Decodes a Base64 X.509 RSA public key; null for an empty one.
   */
  static PublicKey toPublicKey(String encoded) {
    if (encoded == null || encoded.isEmpty()) {
      return null;
    }
    try {
      return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(encoded)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
