package com.talnolio.ls.dto.json;

import com.talnolio.ls.core.ActivationCheck;

public class LicenseStatusDto extends BaseJsonResponse {

  public final String statusCode = "SUCCESS";
  /**
   * This is evaluated at construction, so ActivationCheck.getLicense() must return a license or
   * this throws.
   */
  public final String company = ActivationCheck.getLicense().getCompany();

}
