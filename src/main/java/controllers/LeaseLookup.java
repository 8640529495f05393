package controllers;

import com.avaje.ebean.TxCallable;

import models.Lease;

/* default */
final class LeaseLookup implements TxCallable<Lease> {

  final Long clientId, accessToken;

  LeaseLookup(Long clientId, Long accessToken) {
    this.clientId = clientId;
    this.accessToken = accessToken;
  }

  /**
   * call() delegates here, so the lookup can run through Ebean as a transactional callable.
   */
  public Lease findActiveLease() {
    return Lease.findUniqueActiveByRebelClientAndAccessToken(clientId, accessToken);
  }

  /**
   * @see #findActiveLease()
   */
  @Override
  public Lease call() {
    return findActiveLease();
  }
}
