/*
 * Central set of constants: system-property and configuration key names, numeric defaults and UI
 * tab titles, plus two lists grouping the usage and admin tabs. Classes that implement the
 * interface, such as RuntimeSettings, use these names unqualified.
 */
package com.talnolio.ls;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This is where constant setting keys should be stored in one place.
 *
 */
public interface SettingKeys {

  /*
   * Reserved Play settings.
   */
  String HTTP_ADDRESS = "http.address";
  String HTTP_PORT = "http.port";

  String APPLICATION_CONTEXT = "application.context";
  String HEADLESS = "ls.headless";

  String ENABLE_DEV_API = "rebel.ls.enableDevApi";

  String IGNORE_DUPLICATE = "rebel.ls.ignoreDuplicate";
  String LOG_HTTP_HEADERS = "rebel.ls.logHttpHeaders";
  String ENABLE_LDAP = "rebel.ls.enableLdap";
  String LOG_PERFORMANCE = "rebel.ls.logPerformance";
  String DISABLE_CHARTS_JOBS = "rebel.ls.disableChartsJobs";
  String LOG_FILE = "rebel.ls.logfile";
  String FORBID_WEB_SHUTDOWN = "rebel.ls.forbidWebShutdown";
  String DB_DEFAULT_URL = "db.default.url";
  String DATA_DIR = "rebel.ls.dataDir";
  String BACKUP = "rebel.ls.backup";
  String BACKUP_DIR = "rebel.ls.backup.dir";
  String ENABLE_CSV_DOWNLOAD = "rebel.ls.enableCsvDownload";
  String HOURS_ON_CHARTS = "rebel.ls.hoursOnCharts";
  String ENABLE_DEPRECATED_REST_APIS = "rebel.ls.enableDeprecatedRestApis";
  String ENABLE_DEPRECATED_REST_APIS2 = "rebel.ls.enableDeprecatedRestApis2";
  /**
   * RuntimeSettings appends ".h2.db" to the value under this key to get the internal database file
   * name.
   */
  String INTERNAL_DB_URL = "rebel.ls.internal.dbUrl";
  String IGNORE_MAC = "rebel.ls.ignoreMac";
  String HOST = "rebel.ls.host";
  String DISABLE_REPORTING = "rebel.ls.disableReporting";


  int SEED_VALUE = 15359;
  /**
   * Number of seconds in two weeks.
   */
  int TWO_WEEKS_IN_SECONDS = (int) TimeUnit.DAYS.toSeconds(14);
  /**
   * Number of milliseconds in one hour.
   */
  int ONE_HOUR_IN_MILLIS = (int) TimeUnit.HOURS.toMillis(1);
  int THIRTY = 30;
  double ONE = 1;
  /**
   * Default average redeploy time, used when the stored value cannot be parsed.
   */
  long DEFAULT_REDEPLOY_TIME = 146L; 

  /*
   * Tab names
   */
  String DASHBOARD_TAB = "Dashboard";
  String LICENSES_TAB = "Licenses";
  String HELP_TAB = "Help & Support";

  /**
   * Usage tab names.
   */
  String SEATS_IN_USE_TAB = "Seats in Use";
  String TIME_SAVED_TAB = "Time Saved";
  String ROI_TAB = "ROI";
  String EVENTS_HISTORY_TAB = "Events History";

  /**
   * Admin tab names.
   */
  String WEB_USERS_TAB = "Web users";
  String PERMISSIONS_TAB = "Permissions";
  String LDAP_TAB = "LDAP";
  String MAIL_SERVICE_TAB = "Mail Service";
  String IP_RESTRICTIONS_TAB = "IP Restrictions";
  String MISC_SETTINGS_TAB = "Miscellaneous Settings";
  String USER_PROFILE_TAB = "User Profile";
  String BACKUP_EXPORT_TAB = "Backup & Export";

  String GROUPS_TAB = "Groups";
  String USERS_TAB = "Users";
  
  /**
   * Guava's newArrayList returns an ordinary mutable ArrayList, so this single instance is shared
   * by every class that reads the constant.
   */
  List<String> USAGE_TABS = Lists.newArrayList(SEATS_IN_USE_TAB, TIME_SAVED_TAB, ROI_TAB, EVENTS_HISTORY_TAB);

  /**
   * Holds all eight admin tab titles above; GROUPS_TAB, USERS_TAB and the three general tabs are
   * in neither list.
   */
  List<String> ADMIN_TABS = Lists.newArrayList(WEB_USERS_TAB, PERMISSIONS_TAB, LDAP_TAB, MAIL_SERVICE_TAB, IP_RESTRICTIONS_TAB, MISC_SETTINGS_TAB, USER_PROFILE_TAB, BACKUP_EXPORT_TAB);

}
