package com.talnolio.ls.security;

import play.mvc.Call;

/**
 * Thrown from an action to send the user elsewhere with an error message; handled by SecurityAction.
 */
public class SecurityException extends RuntimeException {

  private final Call redirectTo;

  public SecurityException(Call redirectTo, String message) {
    super(message);
    this.redirectTo = redirectTo;
  }

  public Call getRedirectTo() {
    return redirectTo;
  }
}
