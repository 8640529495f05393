/*
 * Track event recording a seat taken by a client, built either from a seat reservation or from a
 * lease.
 */
package com.talnolio.ls.dto.reporting;

import com.talnolio.licensing.LicenseType;

import models.Lease;
import models.RebelClient;
import models.SeatReservation;

import org.apache.commons.lang3.StringUtils;

public class SeatAcquiredEvent extends TrackEvent {

	private final LicenseType licenseType;
	private final RebelClient client;

	/**
	 * Both constructors keep only the license type and the client; properties are read from them
	 * later, on the first getProperties call.
	 */
	public SeatAcquiredEvent(SeatReservation reservation) {
		this.licenseType = reservation.getAccessToken().getLicenseType();
		this.client = reservation.getRebelClient();
	}

	public SeatAcquiredEvent(Lease lease) {
		this.licenseType = lease.getToken().getLicenseType();
		this.client = lease.getRebel();
	}

	public String getName() {
		return "Seat Acquired";
	}

	protected void populateProperties() {
		super.populateProperties();

		addProperty("Username", client.getUsername());
		addProperty("Installation GUID", client.getGuid());
		// trimToNull turns a blank or whitespace-only email into null, which addProperty then
		// skips, so no empty Email key is sent.
		addProperty("Email", StringUtils.trimToNull(client.getEmail()));
		addProperty("License Type", licenseType.getName());
		addProperty("Product", client.getProduct().name());
		addProperty("Product.Version", client.getVersion());
	}
}
