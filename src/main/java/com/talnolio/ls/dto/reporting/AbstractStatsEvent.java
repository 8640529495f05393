package com.talnolio.ls.dto.reporting;

import java.util.Map;

/**
 * Base of the events that carry the server figures of {@link IdentifyAndStatsProperties}. The
 * figures are gathered when the properties are first read, unless a snapshot was handed in, so
 * several events can share one round of counts.
 */
public abstract class AbstractStatsEvent extends ReportMessage {

	private IdentifyAndStatsProperties props;

	public AbstractStatsEvent() {
	}

	public AbstractStatsEvent(IdentifyAndStatsProperties props) {
		this.props = props;
	}

	/**
	 * "MacOS", "Windows", "Linux" or "Other" for the value of the os.name system property.
	 */
	public static String getOsType(String osName) {
		String name = String.valueOf(osName).toLowerCase();
		if (name.startsWith("mac")) {
			return "MacOS";
		} else if (name.startsWith("windows")) {
			return "Windows";
		} else if (name.startsWith("linux")) {
			return "Linux";
		}
		return "Other";
	}

	@Override
	protected void populateProperties() {
		if (props == null) {
			props = new IdentifyAndStatsProperties();
		}
		for (Map.Entry<String, Object> entry : props.getValues().entrySet()) {
			addProperty(entry.getKey(), entry.getValue());
		}
	}

}
