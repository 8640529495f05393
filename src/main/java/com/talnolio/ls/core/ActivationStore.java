/*
 * Stores the activation contact details as four internal-storage entries and reads them back. The
 * server counts as activated as soon as the e-mail entry holds a value, whatever the other three
 * hold. saveActivation writes all four values and then records a product activation event with the
 * same details. Setup is complete only once activation is done and at least one license server
 * user exists.
 */
package com.talnolio.ls.core;

import com.talnolio.ls.events.EventRecorder;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import models.EventType;
import models.InternalStorage;
import models.LicenseServerUser;

/**
 * Keeps the activation contact details in the internal storage.
 */
public class ActivationStore {

  public static ActivationDetails getActivationDetails() {
    // Reads storage on every call with no caching, so a saveActivation shows up on the next read.
    return new ActivationDetails(
        InternalStorage.getValue(InternalStorage.Key.ACTIVATION_FIRST_NAME),
        InternalStorage.getValue(InternalStorage.Key.ACTIVATION_LAST_NAME),
        InternalStorage.getValue(InternalStorage.Key.ACTIVATION_EMAIL),
        InternalStorage.getValue(InternalStorage.Key.ACTIVATION_ORGANIZATION));
  }

  public static boolean isActivated() {
    // Only the e-mail entry is checked, so a stored name or organization without an e-mail still
    // reads as not activated.
    return InternalStorage.getValue(InternalStorage.Key.ACTIVATION_EMAIL) != null;
  }

  /**
   * Activated, and the first administrator exists.
   */
  public static boolean isSetupComplete() {
    // The && short-circuits, so the user count query runs only after activation.
    return isActivated() && LicenseServerUser.find.findCount() > 0;
  }

  public static void saveActivation(String firstName, String lastName, String email, String organization)
      throws IOException {
    // Each entry is written in turn; an IOException from any write ends the method before the
    // event is recorded.
    InternalStorage.updateOrCreate(InternalStorage.Key.ACTIVATION_FIRST_NAME, firstName);
    InternalStorage.updateOrCreate(InternalStorage.Key.ACTIVATION_LAST_NAME, lastName);
    InternalStorage.updateOrCreate(InternalStorage.Key.ACTIVATION_EMAIL, email);
    InternalStorage.updateOrCreate(InternalStorage.Key.ACTIVATION_ORGANIZATION, organization);

    // LinkedHashMap keeps insertion order, so the event details list firstName, lastName, email,
    // organization in that order.
    Map<String, Object> details = new LinkedHashMap<String, Object>();
    details.put("firstName", firstName);
    details.put("lastName", lastName);
    details.put("email", email);
    details.put("organization", organization);
    EventRecorder.record(EventType.PRODUCT_ACTIVATION, null, details);
  }
}
