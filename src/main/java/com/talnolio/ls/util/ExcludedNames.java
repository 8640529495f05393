package com.talnolio.ls.util;

import com.talnolio.ls.SettingKeys;

public class ExcludedNames implements SettingKeys {

	/**
	 * Returns true if name ends with any USAGE_TABS entry; a null name is not excluded.
	 */
	public static boolean endsWithExcludedSuffix(final String name) {
		for (final String exclude : USAGE_TABS) {
			if (name != null && name.endsWith(exclude)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isListedName(final String name) {
		return ADMIN_TABS.contains(name);
	}
	
	/**
	 * Check for listed names but exclude "User Profile"
	 * 
	 * @param name to check
	 * @return false if name is "User Profile"
	 */
	public static boolean isListedNameExceptProfile(final String name) {
		// "User Profile" is never reported as listed by this check, even if ADMIN_TABS contains
		// it.
		if (name.equals(USER_PROFILE_TAB)) return false; // special case, no exclude
		return ADMIN_TABS.contains(name);
	}

	/**
	 * Excluded by suffix or by exact listing; the "User Profile" exception does not apply here.
	 */
	public static boolean isExcluded(final String name) {
		return endsWithExcludedSuffix(name) || isListedName(name);
	}
	
}
