package com.talnolio.ls.util;

import com.google.common.base.Function;

import models.SeatReservation;

/**
 * Groups seat reservations by the id of their RebelUser.
 */
class SeatReservationKeyFunction implements Function<SeatReservation, Long> {

	@Override
	public Long apply(SeatReservation reservation) {
		return reservation.getRebelUser().getId();
	}
}
