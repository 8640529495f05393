package com.talnolio.ls.core;

/**
 * Read-only view of the activation state, for callers outside the activation pages.
 */
public class ActivationCheck {

  public static ActivationDetails getActivationDetails() {
    return ActivationStore.getActivationDetails();
  }

  public static boolean isActivated() {
    return ActivationStore.isActivated();
  }
}
