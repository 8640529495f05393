package com.talnolio.ls.dto.reporting;

import models.Lease;

/**
 * A seat taken for offline use, with the number of days asked for.
 */
public class OfflineSeatAcquiredEvent extends SeatAcquiredEvent {

	private final int offlineDays;

	public OfflineSeatAcquiredEvent(Lease lease, int offlineDays) {
		super(lease);
		this.offlineDays = offlineDays;
	}

	public String getName() {
		return "Offline Seat Acquired";
	}

	protected void populateProperties() {
		super.populateProperties();
		addProperty("Offline Days", offlineDays);
	}
}
