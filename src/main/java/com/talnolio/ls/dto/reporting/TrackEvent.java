/*
 * Base for track events: it reports the TRACK method and puts the server Version first, because
 * subclasses call this populateProperties before adding their own.
 */
package com.talnolio.ls.dto.reporting;

import com.talnolio.ls.core.VersionInfo;

abstract class TrackEvent extends ReportMessage {

    public ReportMethod getMethod() {
        return ReportMethod.TRACK;
    }

    protected void populateProperties() {
        addProperty("Version", VersionInfo.getVersion());
    }

}
