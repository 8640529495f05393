/*
 * Reports a client installation's first confirmation as a tracked event. After the inherited
 * TrackEvent properties, it adds the client's username, installation GUID, product name and
 * version, plus the e-mail passed in.
 */
package com.talnolio.ls.dto.reporting;

import models.RebelClient;

import org.apache.commons.lang3.StringUtils;

/**
 * A client installation confirmed for the first time.
 */
public class NewRebelClientConfirmedEvent extends TrackEvent {

	private final String email;
	private final RebelClient client;

	public NewRebelClientConfirmedEvent(String email, RebelClient client) {
		this.email = email;
		this.client = client;
	}

	public String getName() {
		return "New Client Confirmed";
	}

	protected void populateProperties() {
		super.populateProperties();

		addProperty("Username", client.getUsername());
		addProperty("Installation GUID", client.getGuid());
		// trimToNull sends a blank or whitespace-only e-mail as null rather than as an empty
		// string.
		addProperty("Email", StringUtils.trimToNull(email));
		// getProduct() must not return null here, or populateProperties throws a
		// NullPointerException.
		addProperty("Product", client.getProduct().name());
		addProperty("Product.Version", client.getVersion());
	}
}
