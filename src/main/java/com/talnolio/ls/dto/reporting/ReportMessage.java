package com.talnolio.ls.dto.reporting;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import models.InternalStorage;

/**
 * Base for reported messages. Subclasses supply a name, a method and properties, and are reported
 * under this installation's GUID.
 */
public abstract class ReportMessage {

	private Map<String, Object> properties;

	public String getId() {
		return InternalStorage.getLsGuid();
	}

	/**
	 * The name of the event.
	 * 
	 * @return event name.
	 */
	public abstract String getName();

	/**
	 * Send generated properties as identification data or as an actual event?
	 * 
	 * @return identification or event
	 **/
	public abstract ReportMethod getMethod();

	/**
	 * Here the subclasses should fill in the properties that make up the payload. Use addProperty() to add them.
	 */
	protected abstract void populateProperties();

	/**
	 * @return map of event properties
	 */
	public final Map<String, Object> getProperties() {
		// Properties are built only on the first call, so populateProperties runs at most once per
		// instance.
		if (properties == null) {
			properties = new LinkedHashMap<String, Object>();
			populateProperties();
		}
		return properties;
	}

	/**
	 * Adds an optional property to the event.
	 * 
	 * @param name
	 *            property name.
	 * @param value
	 *            the property value.
	 */
	protected void addProperty(String name, Object value) {
		// A null value means the key is left out entirely, and a repeated name overwrites the
		// earlier value.
		if (value != null) {
			properties.put(name, value);
		}
	}

	/**
	 * Converts unix time to Mixpanel-suitable date string.
	 * 
	 * @param time
	 *            timestamp
	 * @return formatted date string
	 */
	public static String toMixpanelTimestamp(long time) {
		// Milliseconds since the epoch: 0 gives "1970-01-01T00:00:00.000Z".
		return toMixpanelTimestamp(new Date(time));
	}

	/**
	 * Converts date object to Mixpanel-suitable date string.
	 * 
	 * @param date
	 *            date
	 * @return formatted date string
	 */
	public static String toMixpanelTimestamp(Date date) {
		TimeZone tz = TimeZone.getTimeZone("UTC");
		// A new formatter on each call, because SimpleDateFormat is not thread-safe. Locale.US
		// keeps the digits ASCII.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		df.setTimeZone(tz);
		return df.format(date);
	}

	public enum ReportMethod {
		/**
		 * ALL_METHODS carries both method names, in track-then-identify order.
		 */
		TRACK("track"), IDENTIFY("identify"), ALL_METHODS("track", "identify");

		private List<String> methods;

		private ReportMethod(String... methods) {
			this.methods = Arrays.asList(methods);
		}

		public List<String> getMethods() {
			return methods;
		}
	}

}
