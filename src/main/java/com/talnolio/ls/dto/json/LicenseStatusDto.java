package com.talnolio.ls.dto.json;

import com.talnolio.ls.core.ActivationCheck;

public class LicenseStatusDto extends BaseJsonResponse {

  public final String statusCode = "SUCCESS";
  /**
   * This is evaluated at construction from the stored activation details (null before
   * activation).
   */
  public final String company = ActivationCheck.getActivationDetails().getCompany();

}
