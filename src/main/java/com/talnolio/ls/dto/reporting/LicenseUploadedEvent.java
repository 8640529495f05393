/*
 * Track event describing an uploaded license: its UID, expiry, seat count, type and product, along
 * with the company from the activation details.
 */
package com.talnolio.ls.dto.reporting;

import com.talnolio.ls.core.ActivationCheck;
import com.talnolio.ls.core.ActivationDetails;
import com.talnolio.ls.util.DateFormatter;

import models.License;

public class LicenseUploadedEvent extends TrackEvent {

    private final License license;

    public LicenseUploadedEvent(License license) {
        this.license = license;
    }

    public String getName() {
        return "License Uploaded";
    }

    /**
     * Runs when getProperties is first called, not at construction. The license must be non-null,
     * and its values are read at that moment.
     */
    protected void populateProperties() {
        super.populateProperties();

        ActivationDetails details = ActivationCheck.getActivationDetails();

        addProperty("License UID", license.getUid());
        addProperty("License Expiry Date", DateFormatter.formatDate(license.getValidUntil()));
        addProperty("Company", details.getCompany());
        addProperty("Number of Seats", license.getSeats());
        addProperty("License Type", license.getLicenseType().getName());
        addProperty("Product", license.getSeatPoolType().getDescription());
    }
}
