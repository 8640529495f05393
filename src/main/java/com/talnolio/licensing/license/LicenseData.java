/*
 * Wraps a UserLicense whose license bytes are a Java-serialized map of properties, and
 * deserializes that map once in the constructor so that getProperty and getProduct read from it.
 * loadFromFile and loadFromBytes deserialize a whole UserLicense first, and toBytes serializes it
 * back into the form that loadFromBytes accepts. verifySignature checks the stored signature
 * against the same raw bytes.
 */
package com.talnolio.licensing.license;

import com.talnolio.licensing.LicenseServerException;
import com.talnolio.licensing.UserLicense;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.core.enhancers.PropertiesEnhancer;

@PropertiesEnhancer.GeneratedAccessor
@PropertiesEnhancer.RewrittenAccessor
public class LicenseData
{
  private static final Logger LOG = LoggerFactory.getLogger(LicenseData.class);

  private final UserLicense license;
  private final Map<String, Object> properties;

  public LicenseData(UserLicense license)
  {
    this.license = license;
    this.properties = readProperties(license);
  }

  /**
   * Null or empty license bytes give an empty immutable map, so every getProperty call then
   * returns null; any deserialization failure becomes an IllegalStateException.
   */
  private static Map<String, Object> readProperties(UserLicense l) {
    byte[] bytes = l.getLicense();
    if ((bytes == null) || (bytes.length == 0)) {
      return Collections.emptyMap();
    }
    try
    {
      ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
      ObjectInputStream ois = new ObjectInputStream(bis);
      return (Map)ois.readObject();
    } catch (Exception e) {
      throw new IllegalStateException("License Server error 0000000P.", e);
    }
  }

  public static LicenseData loadFromFile(File file)
  {
    try {
      InputStream in = new FileInputStream(file);
      return readFromStream(in);
    } catch (IOException e) {
      throw new LicenseServerException("License Server error 0000000Q.", e);
    }
  }

  public static LicenseData loadFromBytes(byte[] bytes) {
    ByteArrayInputStream in = new ByteArrayInputStream(bytes);
    return readFromStream(in);
  }

  private static LicenseData readFromStream(InputStream stream) {
    ObjectInputStream ois = null;
    try {
      ois = new ObjectInputStream(stream);
      Object data = ois.readObject();

      // If the stream holds anything other than a UserLicense, the cast throws ClassCastException,
      // which the catch wraps like any other error.
      return new LicenseData((UserLicense)data);
    } catch (Exception e) {
      throw new LicenseServerException("License Server error 0000000Z.", e);
    } finally {
      // Closing the ObjectInputStream also closes the stream it wraps; closeQuietly accepts null
      // for the case where the ObjectInputStream constructor itself threw.
      IOUtils.closeQuietly(ois);
    }
  }

  @Nonnull
  public String getProduct() {
    return StringUtils.trimToEmpty((String)getProperty("Product"));
  }

  /**
   * The cast is unchecked, so a value of the wrong type fails only where the caller assigns it,
   * and a key that is absent returns null.
   */
  public <T> T getProperty(String keyName) {
    return (T) this.properties.get(keyName);
  }

  public boolean verifySignature(PublicKey publicKey) {
    try {
      // The signature is SHA1withRSA over exactly the bytes the property map was read from, so any
      // change to those bytes fails verification.
      Signature sig = Signature.getInstance("SHA1withRSA", new BouncyCastleProvider());
      sig.initVerify(publicKey);
      sig.update(this.license.getLicense());

      return sig.verify(this.license.getSignature());
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("License Server error 0000000B", e);
    }
  }

  public byte[] toBytes() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ObjectOutputStream oos = new ObjectOutputStream(out);
      oos.writeObject(this.license);
      oos.close();
    } catch (IOException e) {
      // A failure is only logged at debug level, and the method returns whatever bytes were
      // already written.
      LOG.debug("License Server error 0000000U");
    }
    return out.toByteArray();
  }
}
