/*
 * Status-only JSON reply built through static factories. Each factory returns a new instance with
 * a fixed status code, and some codes also carry a message or a detail text. The private
 * constructors all chain to the three-argument one, so each final field is assigned exactly once.
 * toString joins the non-null parts with " - ".
 */
package com.talnolio.ls.dto.json;

public class SimpleJsonResponse extends BaseJsonResponse {

  /**
   * This is never null: instances come only from the factories below, and each one passes a string
   * literal.
   */
  public final String statusCode;

  /**
   * message and detail are public like statusCode, so toJson sends them to the client; unset ones
   * are null.
   */
  public final String message;

  /**
   * Only the group-changed factory sets this field. Every other response leaves it null.
   */
  public final String detail;

  /**
   * The shorter constructors fill the missing parts with null, and toString later skips those null
   * parts.
   */
  private SimpleJsonResponse(final String statusCode) {
    this(statusCode, null, null);
  }

  private SimpleJsonResponse(final String statusCode, final String message) {
    this(statusCode, message, null);
  }

  private SimpleJsonResponse(final String statusCode, final String message, final String detail) {
    this.statusCode = statusCode;
    this.message = message;
    this.detail = detail;
  }

  public static SimpleJsonResponse getSuccessResponse() {
    return new SimpleJsonResponse("SUCCESS");
  }

  public static SimpleJsonResponse getSeatsExhaustedResponse() {
    return new SimpleJsonResponse("SEATS_EXHAUSTED");
  }

  public static SimpleJsonResponse getOfflineLeaseForbiddenResponse() {
    return new SimpleJsonResponse("OFFLINE_LEASES_FORBIDDEN");
  }

  public static SimpleJsonResponse getSignatureErrorResponse() {
    return new SimpleJsonResponse("SIGNATURE_ERROR");
  }

  public static SimpleJsonResponse getInvalidCredentialsResponse() {
    return new SimpleJsonResponse("INVALID_CREDENTIALS");
  }

  public static SimpleJsonResponse getMissingCredentialsResponse() {
    return new SimpleJsonResponse("MISSING_CREDENTIALS");
  }

  public static SimpleJsonResponse getMissingProductResponse() {
    return new SimpleJsonResponse("MISSING_PRODUCT");
  }

  public static SimpleJsonResponse getEmailRequiredResponse() {
    return new SimpleJsonResponse("EMAIL_REQUIRED");
  }

  public static SimpleJsonResponse getInvalidSubnetResponse() {
    return new SimpleJsonResponse("INVALID_SUBNET");
  }

  public static SimpleJsonResponse getOptimisticLockingExceptionResponse() {
    return new SimpleJsonResponse("OPTIMISTIC_LOCKING_EXCEPTION");
  }

  public static SimpleJsonResponse getLeaseExpiredResponse() {
    return new SimpleJsonResponse("LEASE_EXPIRED");
  }

  public static SimpleJsonResponse getInvalidEmailResponse() {
    return new SimpleJsonResponse("INVALID_EMAIL");
  }

  public static SimpleJsonResponse getSeatAlreadyReservedResponse() {
    return new SimpleJsonResponse("SEAT_RESERVED");
  }

  public static SimpleJsonResponse getSeatReservedLessThanHourAgoResponse() {
    return new SimpleJsonResponse("SEAT_RESERVED_LESS_THAN_A_HOUR_AGO");
  }

  public static SimpleJsonResponse getSeatReservedOfflineLeaseExistsResponse() {
    return new SimpleJsonResponse("SEAT_RESERVED_OFFLINE_LEASE_EXISTS");
  }

  /**
   * The email goes into message and detail stays null. For example, passing "x" gives the toString
   * "EMAILS_DONT_MATCH - x".
   */
  public static SimpleJsonResponse getRebelUserEmailsDontMatchResponse(String rebelEmail) {
    return new SimpleJsonResponse("EMAILS_DONT_MATCH", rebelEmail);
  }

  public static SimpleJsonResponse getRebelUserBlockedResponse(String rebelEmail) {
    return new SimpleJsonResponse("REBEL_USER_BLOCKED", rebelEmail);
  }

  public static SimpleJsonResponse getRebelClientConfirmedResponse() {
    return new SimpleJsonResponse("REBEL_CLIENT_CONFIRMED");
  }

  /**
   * Here message is null, so toString yields the code followed by " - " and the sentence. Because
   * the name is joined with string concatenation, a null groupName appears as the text "null".
   */
  public static SimpleJsonResponse getRebelUserGroupChangedResponse(String groupName) {
    return new SimpleJsonResponse("STATUS_CODE_REBEL_USER_GROUP_CHANGED", null,
        "Your seat has been moved into group " + groupName + " . Please re-activate with the new Group URL.");
  }

  @Override
  public String toString() {
    // statusCode seeds the builder, so it always comes first in the result.
    StringBuilder sb = new StringBuilder(statusCode);
    if (message != null) {
      sb.append(" - ").append(message);
    }
    // The message and detail checks are independent. If only detail is set, the output has a
    // single separator, not two.
    if (detail != null) {
      sb.append(" - ").append(detail);
    }
    return sb.toString();
  }
}
