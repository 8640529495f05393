/*
 * Finds the single active lease for a client id and access token id inside an Ebean transaction
 * callable; call only delegates to findActiveLease.
 */
package controllers;

import com.avaje.ebean.TxCallable;

import models.Lease;

/* default */
final class LeaseLookup implements TxCallable<Lease> {

  final Long clientId, accessTokenId;

  LeaseLookup(Long clientId, Long accessTokenId) {
    this.clientId = clientId;
    this.accessTokenId = accessTokenId;
  }

  public Lease findActiveLease() {
    return Lease.findUniqueActiveByRebelClientAndAccessToken(clientId, accessTokenId);
  }

  /**
   * @see #findActiveLease()
   */
  @Override
  public Lease call() {
    return findActiveLease();
  }
}
