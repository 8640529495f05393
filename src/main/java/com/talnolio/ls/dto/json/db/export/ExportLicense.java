/*
 * Export bean for one active license. It is filled through setters and written from its fields, so
 * it has no getters. It holds licensee details, type data, seat count, validity dates and the raw
 * license text.
 */
package com.talnolio.ls.dto.json.db.export;

import java.util.Date;

/**
 * An active license.
 */
public class ExportLicense {

  private String licensee;
  private String licenseeEmail;
  private String organization;
  private String uid;
  private String type;
  private String seatPoolType;
  /**
   * A primitive, so it is written as false unless set.
   */
  private boolean evaluation;
  /**
   * An Integer rather than an int, so it is written as null when never set.
   */
  private Integer seats;
  private Date validFrom;
  private Date validUntil;
  /**
   * The license as raw text, next to the separate fields taken from it.
   */
  private String rawLicense;

  public void setLicensee(String licensee) {
    this.licensee = licensee;
  }

  public void setLicenseeEmail(String licenseeEmail) {
    this.licenseeEmail = licenseeEmail;
  }

  public void setOrganization(String organization) {
    this.organization = organization;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setSeatPoolType(String seatPoolType) {
    this.seatPoolType = seatPoolType;
  }

  public void setEvaluation(boolean evaluation) {
    this.evaluation = evaluation;
  }

  public void setSeats(Integer seats) {
    this.seats = seats;
  }

  public void setValidFrom(Date validFrom) {
    this.validFrom = validFrom;
  }

  public void setValidUntil(Date validUntil) {
    this.validUntil = validUntil;
  }

  public void setRawLicense(String rawLicense) {
    this.rawLicense = rawLicense;
  }
}
