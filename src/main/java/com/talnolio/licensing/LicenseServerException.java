/*
 * Unchecked exception for license server failures, with a message and a cause that may be null.
 */
package com.talnolio.licensing;

public class LicenseServerException extends RuntimeException {

  public LicenseServerException(String message, Throwable cause) {
    super(message, cause);
  }
}
