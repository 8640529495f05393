/*
 * Builds the reply for a successful lease creation. The constructor passes the shared lease fields
 * up to LeaseBaseDto and fixes statusCode to SUCCESS. It then turns the Calendar and Date inputs
 * into millisecond Longs through CalendarFormatter before storing them. The remaining members are
 * plain getters and setters over the public fields, so each property can be read or replaced after
 * construction.
 */
package com.talnolio.ls.dto.json;

import com.talnolio.ls.util.CalendarFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LeaseCreateDto extends LeaseBaseDto {

  /**
   * Unlike the final statusCode in SimpleJsonResponse, this field is mutable, so a setter call
   * after construction can overwrite SUCCESS.
   */
  public String statusCode;
  public boolean offline;
  public Long validFrom;
  public Long validUntil;
  public String company;
  public String orderId;
  public List<String> zeroIds;
  public Long licenseValidFrom;
  public Long licenseValidUntil;

  public LeaseCreateDto(final Long id, final String serverRandomness, final byte[] signature,
      final boolean offline, final Calendar validFrom, final Calendar validUntil,
      final String company, final Integer licenseType, final Boolean evaluationLicense,
      final String orderId, List<String> zeroIds, String seatPoolType, Date licenseValidFrom,
      Date licenseValidUntil) {
    // Java requires super to run first. That call also runs the BaseJsonResponse field
    // initializers, so the server metadata is read before any setter below.
    super(id, licenseType, evaluationLicense, signature, serverRandomness, seatPoolType);
    setStatusCode("SUCCESS");
    setOffline(offline);
    // The lease window is sent as epoch milliseconds rather than date objects, so clients receive
    // plain numbers.
    setValidFrom(CalendarFormatter.calendarToMillis(validFrom));
    setValidUntil(CalendarFormatter.calendarToMillis(validUntil));
    setCompany(company);
    setOrderId(orderId);
    setZeroIds(zeroIds);
    // The license window comes in as Date rather than Calendar, so it goes through dateToMillis
    // instead, but it ends up in the same millisecond form.
    setLicenseValidFrom(CalendarFormatter.dateToMillis(licenseValidFrom));
    setLicenseValidUntil(CalendarFormatter.dateToMillis(licenseValidUntil));
  }

  public String getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(String statusCode) {
    this.statusCode = statusCode;
  }

  public boolean getOffline() {
    return offline;
  }

  public void setOffline(boolean offline) {
    this.offline = offline;
  }

  public Long getValidFrom() {
    return validFrom;
  }

  public void setValidFrom(Long validFrom) {
    this.validFrom = validFrom;
  }

  public Long getValidUntil() {
    return validUntil;
  }

  public void setValidUntil(Long validUntil) {
    this.validUntil = validUntil;
  }

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public List<String> getZeroIds() {
    return zeroIds;
  }

  public void setZeroIds(List<String> zeroIds) {
    this.zeroIds = zeroIds;
  }

  public Long getLicenseValidFrom() {
    return licenseValidFrom;
  }

  public void setLicenseValidFrom(Long licenseValidFrom) {
    this.licenseValidFrom = licenseValidFrom;
  }

  public Long getLicenseValidUntil() {
    return licenseValidUntil;
  }

  public void setLicenseValidUntil(Long licenseValidUntil) {
    this.licenseValidUntil = licenseValidUntil;
  }

}
