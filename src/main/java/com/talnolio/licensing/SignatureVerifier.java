package com.talnolio.licensing;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Checks the signature that an agent puts on its requests.
 */
public class SignatureVerifier {

  /**
   * The maker's public key for agent signatures (Base64 X.509). The project holds none, so every signature is refused.
   */
  private static final String PUBLIC_KEY = "";

  private static final PublicKey KEY = LicenseSettings.toPublicKey(PUBLIC_KEY);

  /**
   * SHA1withRSA check of the signature over the data; false for a missing or bad signature.
   */
  public static boolean verify(String data, byte[] signature) {
    if (KEY == null || signature == null) {
      return false;
    }
    try {
      Signature sig = Signature.getInstance("SHA1withRSA", new BouncyCastleProvider());
      sig.initVerify(KEY);
      sig.update(data.getBytes(StandardCharsets.UTF_8));
      return sig.verify(signature);
    } catch (GeneralSecurityException e) {
      return false;
    }
  }
}
