package com.talnolio.ls.util;

import org.apache.commons.lang3.StringUtils;

import play.data.Form;

public class FormErrors {

  /**
   * Adds an error for the field key; the key "" makes it a global error.
   */
  public static void addError(Form<?> form, String key, String message) {
    form.reject(key, message);
  }

  /** Whether the submitted value of the field is missing or blank. */
  public static boolean isFieldEmpty(Form<?> form, String key) {
    return StringUtils.isBlank(form.field(key).value());
  }
}
