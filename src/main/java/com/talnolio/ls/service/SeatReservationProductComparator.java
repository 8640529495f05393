/*
 * Orders seat reservations by their client's product, comparing the enum values by declaration
 * order, through a raw Comparator that casts both arguments to SeatReservation.
 */
package com.talnolio.ls.service;

import java.util.Comparator;

import models.SeatReservation;

class SeatReservationProductComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    return compareByProduct((SeatReservation) o1, (SeatReservation) o2);
  }

  public int compareByProduct(SeatReservation reservation1, SeatReservation reservation2) {
    return reservation1.getRebelClient().getProduct().compareTo(reservation2.getRebelClient().getProduct());
  }
}
