/*
 * Holds the lease fields that lease replies share, on top of the server metadata. The constructor
 * stores the raw signature bytes as a Base64 string, so the JSON carries text rather than a byte
 * array.
 */
package com.talnolio.ls.dto.json;

import com.talnolio.ls.util.Base64Util;

public abstract class LeaseBaseDto extends BaseJsonResponse {

  public final Long id;
  public final Integer licenseType;
  public final Boolean evaluationLicense;
  public final String signature;
  public final String serverRandomness;
  public final String seatPoolType;

  protected LeaseBaseDto(Long id, Integer licenseType, Boolean evaluationLicense, byte[] signature,
      String serverRandomness, String seatPoolType) {

    this.id = id;
    this.licenseType = licenseType;
    this.evaluationLicense = evaluationLicense;
    this.signature = Base64Util.encodeBase64(signature);
    this.serverRandomness = serverRandomness;
    this.seatPoolType = seatPoolType;
  }

}
