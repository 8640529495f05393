/*
 * Gathers a snapshot of license-server usage figures into an ordered map of named values for
 * reporting. All queries run once, in the constructor, through populateValues: seat totals and
 * reservations, user and lease counts, JRebel redeploy statistics, OS and JVM system properties
 * and stored timestamps. Each result goes into the map through addValue under a dotted key. The
 * LinkedHashMap keeps insertion order, so readers see the keys in the order written here. Several
 * keys are written only when their source value exists, so the set of keys can differ between
 * runs.
 */
package com.talnolio.ls.dto.reporting;

import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.util.BooleanValues;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import models.AccessGroup;
import models.InternalStorage;
import models.InternalStorage.Key;
import models.Lease;
import models.License;
import models.LicenseServerUser;
import models.Product;
import models.RedeploysSample;
import models.SeatPoolType;
import models.SeatReservation;
import models.Statistics;

public final class IdentifyAndStatsProperties {

	/**
	 * Created once and never replaced; getValues returns this same instance rather than a copy.
	 */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * Every query runs here, so each construction costs one full round of reads.
	 */
	public IdentifyAndStatsProperties() {
		populateValues();
	}

	public Map<String, Object> getValues() {
		return values;
	}

	private void populateValues() {
		// Seats
		int jrFloatTotal = License.getTotalSeatsCount(LicenseType.LS_FLOATING, SeatPoolType.JRebel);
		// The managed totals for JRebel, XRebel and JRebel for Android use getTotalSeatsCount,
		// while RebelSuite uses the separate getTotalManagedSeatsCount.
		int jrTotal = License.getTotalSeatsCount(LicenseType.LS_MANAGED, SeatPoolType.JRebel);
		int xrTotal = License.getTotalSeatsCount(LicenseType.LS_MANAGED, SeatPoolType.XRebel);
		int jraTotal = License.getTotalSeatsCount(LicenseType.LS_MANAGED, SeatPoolType.JRebelForAndroid);
		int rsTotal = License.getTotalManagedSeatsCount(SeatPoolType.RebelSuite);

		int jrFloatReserved = License.getUsedSeatsCount(LicenseType.LS_FLOATING, SeatPoolType.JRebel);
		int jrReserved = License.getUsedSeatsCount(LicenseType.LS_MANAGED, SeatPoolType.JRebel);
		int xrReserved = License.getUsedSeatsCount(LicenseType.LS_MANAGED, SeatPoolType.XRebel);
		int jraReserved = License.getUsedSeatsCount(LicenseType.LS_MANAGED, SeatPoolType.JRebelForAndroid);
		int rsReserved = License.getUsedSeatsCount(LicenseType.LS_MANAGED, SeatPoolType.RebelSuite);

		addValue("Seats.JRebel-Floating.Total", jrFloatTotal);
		addValue("Seats.JRebel-Floating.Reserved", jrFloatReserved);

		addValue("Seats.JRebel-Managed.Total", jrTotal);
		addValue("Seats.JRebel-Managed.Reserved", jrReserved);
		// Ratios use floating-point division. With a total of 0, the result is NaN when nothing is
		// reserved (0/0) and Infinity otherwise; no exception is thrown.
		addValue("Seats.JRebel-Managed.Reserved/Total", ratio(jrReserved, jrTotal));

		addValue("Seats.XRebel.Total", xrTotal);
		addValue("Seats.XRebel.Reserved", xrReserved);
		addValue("Seats.XRebel.Reserved/Total", ratio(xrReserved, xrTotal));

		addValue("Seats.JRebel-Android.Total", jraTotal);
		addValue("Seats.JRebel-Android.Reserved", jraReserved);
		addValue("Seats.JRebel-Android.Reserved/Total", ratio(jraReserved, jraTotal));

		addValue("Seats.RebelSuite.Total", rsTotal);
		addValue("Seats.RebelSuite.Reserved", rsReserved);
		addValue("Seats.RebelSuite.Reserved/Total", ratio(rsReserved, rsTotal));

		addValue("Seats.Allocation.SwitchCount", InternalStorage.getLongValue(Key.SWITCH_COUNT));

		addValue("Groups", AccessGroup.allActive().size());

		// Floating seats in use are added to reserved managed seats, for example 3 plus 17 gives
		// 20. This sum is the divisor for every JRebel per-user ratio below.
		int usedJr = jrFloatReserved + SeatReservation.getReservedSeatCount(Product.JRebel);
		addValue("Users.JRebel", usedJr);
		int usedXr = SeatReservation.getReservedSeatCount(Product.XRebel);
		addValue("Users.XRebel", usedXr);
		int usedJra = SeatReservation.getReservedSeatCount(Product.JRebelForAndroid);
		addValue("Users.JRebel-Android", usedJra);

		Integer activeOfflineJr = Lease.getActiveOfflineLeasesCount(Product.JRebel);
		Integer activeOfflineXr = Lease.getActiveOfflineLeasesCount(Product.XRebel);
		Integer activeOfflineJra = Lease.getActiveOfflineLeasesCount(Product.JRebelForAndroid);
		addValue("Users.JRebel.Offline", activeOfflineJr);
		addValue("Users.XRebel.Offline", activeOfflineXr);
		addValue("Users.JRebel-Android.Offline", activeOfflineJra);

		Integer uniqueUsersJr = Lease.getUniqueActiveUsersLastWeek(Product.JRebel);
		Integer uniqueUsersXr = Lease.getUniqueActiveUsersLastWeek(Product.XRebel);
		Integer uniqueUsersJra = Lease.getUniqueActiveUsersLastWeek(Product.JRebelForAndroid);
		addValue("Users.JRebel.Weekly-Active", uniqueUsersJr);
		addValue("Users.XRebel.Weekly-Active", uniqueUsersXr);
		addValue("Users.JRebel-Android.Weekly-Active", uniqueUsersJra);

		// The Integer counts unbox when passed to ratio, so 12 weekly-active users out of 20 gives
		// 0.6.
		addValue("Users.JRebel.Weekly-Active/All", ratio(uniqueUsersJr, usedJr));
		addValue("Users.XRebel.Weekly-Active/All", ratio(uniqueUsersXr, usedXr));
		addValue("Users.JRebel-Android.Weekly-Active/All", ratio(uniqueUsersJra, usedJra));

		Integer numberOfReloaders = Statistics.getNumberOfRedeployersLastMonth(Product.JRebel);
		addValue("Users.JRebel.Monthly-Reloading", numberOfReloaders);
		addValue("Users.JRebel.Monthly-Reloading/All", ratio(numberOfReloaders, usedJr));

		// calculate redeploys and saved hours just for JRebel
		long redeployments = Statistics.getRedeploysLastWeek(Product.JRebel);
		addValue("JRebel.Redeploys-Saved-Weekly", redeployments);
		addValue("JRebel.Redeploys-Saved-Weekly/Users", ratio(redeployments, usedJr));

		double hoursSaved = Statistics.getHoursSavedLastWeek(Product.JRebel);
		// The total comes from RedeploysSample, while the weekly figures around it come from
		// Statistics.
		addValue("JRebel.Hours-Saved-Total", RedeploysSample.getHoursSavedTotal());
		addValue("JRebel.Hours-Saved-Weekly", hoursSaved);
		addValue("JRebel.Hours-Saved-Weekly/Users", ratio(hoursSaved, usedJr));

		// Common properties
		String osName = System.getProperty("os.name");
		String osVersion = System.getProperty("os.version");
		String osType = AbstractStatsEvent.getOsType(osName);
		addValue("OS Type", osType);
		// Only when the OS type is MacOS is a space and os.version appended to the name; every
		// other type reports the bare os.name.
		addValue("OS Name", !"MacOS".equals(osType) ? osName : osName + " " + osVersion);
		addValue("JVM Generation", System.getProperty("java.specification.version"));
		addValue("JVM Version", System.getProperty("java.version"));
		List<String> zeroIds = License.getZeroIds();
		// The whole list is stored as one value, and the key is left out when the list is empty.
		if (!zeroIds.isEmpty()) {
			addValue("Zero ID", zeroIds);
		}

		String activationTime = InternalStorage.getFirstActivationTimeAsMixpanelTimestamp();
		if (activationTime != null) {
			addValue("Activation Time", activationTime);
		}

		Long lastUpdateTime = InternalStorage.getLongValue(Key.REST_API_LAST_USED_TIME);
		String lastUpdateCmd = InternalStorage.getValue(Key.REST_API_LAST_USED_CMD);
		// Time and command are written as a pair and only when both are stored, so a report never
		// carries one without the other.
		if (lastUpdateTime != null && lastUpdateCmd != null) {
			// The stored millisecond value is formatted as a UTC yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
			// string.
			addValue("REST API Latest Time", ReportMessage.toMixpanelTimestamp(lastUpdateTime));
			addValue("REST API Latest Call", lastUpdateCmd);
		}

		addValue("UI Users", LicenseServerUser.getTotalCount());

		Long lastJavaWarningTime = InternalStorage.getLongValue(Key.LAST_NOTIFICATION_TIMESTAMP_OLD_JAVA);
		if (lastJavaWarningTime != null) {
			addValue("Emails.Java-Update-Warning", ReportMessage.toMixpanelTimestamp(lastJavaWarningTime));
		}

		Long databaseSize = BooleanValues.getDatabaseSize();
		if (databaseSize != null) {
			// Long division truncates at each step, for example 5,500,000 becomes 5371 and then 5.
			addValue("Database.Size-Mb", databaseSize / 1024 / 1024);
		}
	}

	/**
	 * Stores null values as given and overwrites any earlier value under the same key, unlike
	 * addProperty, which skips nulls.
	 */
	private void addValue(String key, Object value) {
		values.put(key, value);
	}

	/**
	 * Integer and long arguments widen to double, so the result keeps its fraction instead of
	 * truncating.
	 */
	private static double ratio(double dividend, double divisor) {
		return dividend / divisor;
	}

}
