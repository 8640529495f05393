package com.talnolio.ls.dto.reporting;

import com.avaje.ebean.Ebean;

/**
 * Counts stored values that are meant to be unique but occur more than once: e-mails of IDE-client
 * users and group access tokens. Lookups by these values expect a single row.
 */
public class DetectedUniquenessConstraintViolation {

	/**
	 * Adds one property per kind of value that has duplicates; nothing when all are unique.
	 */
	public static void addSetValuesToEvent(ReportMessage e) {
		e.addProperty("Duplicates.User-Email", countDuplicates("rebel_user", "email"));
		e.addProperty("Duplicates.Group-Token", countDuplicates("access_group", "auth_token"));
	}

	/**
	 * Number of distinct values of the column that occur more than once, or null for none.
	 */
	private static Integer countDuplicates(String table, String column) {
		Integer count = Ebean.createSqlQuery("SELECT COUNT(*) AS c FROM (SELECT " + column + " FROM " + table
				+ " WHERE " + column + " IS NOT NULL GROUP BY " + column + " HAVING COUNT(*) > 1)")
				.findUnique().getInteger("c");
		return count == 0 ? null : count;
	}
}
