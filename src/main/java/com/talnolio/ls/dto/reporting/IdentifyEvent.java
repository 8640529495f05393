/*
 * Identify message that adds activation contact details, LDAP use, the latest order ID and the
 * oldest license expiry date for each product to the properties gathered by its parent.
 */
package com.talnolio.ls.dto.reporting;

import com.talnolio.ls.core.ActivationCheck;
import com.talnolio.ls.core.ActivationDetails;
import com.talnolio.ls.util.DateFormatter;

import java.util.Date;

import models.LdapDomain;
import models.License;
import models.Product;

public class IdentifyEvent extends AbstractStatsEvent {

	public IdentifyEvent() {
	}

	public IdentifyEvent(IdentifyAndStatsProperties statsProperties) {
		super(statsProperties);
	}

	public String getName() {
		return "Identify Event";
	}

	public ReportMethod getMethod() {
		return ReportMethod.IDENTIFY;
	}

	/**
	 * The parent's properties are added first, then these; any field whose value is null is
	 * dropped by addProperty rather than stored.
	 */
	protected void populateProperties() {
		super.populateProperties();

		ActivationDetails details = ActivationCheck.getActivationDetails();
		addProperty("$name", details.getCompany());
		addProperty("$email", details.getEmail());
		addProperty("$username", details.getEmail());
		addProperty("$first_name", details.getFirstName());
		addProperty("$last_name", details.getLastName());

		addProperty("Uses LDAP", !LdapDomain.find.all().isEmpty());
		addProperty("Latest OrderID", License.getLatestLicenseOrderID());

		// One key per Product constant, named from the constant's string form, so adding a product
		// adds a key.
		for (Product p : Product.values()) {
			Date oldestLicenseExpireDate = License.getOldestLicenseExpireDate(p);
			addProperty("License Expiry Date " + p, DateFormatter.formatDate(oldestLicenseExpireDate));
		}

		// to notify Mixpanel about set values that should have been unique
		DetectedUniquenessConstraintViolation.addSetValuesToEvent(this);
	}

}
