/*
 * Exposes settings through static getters drawn from three sources: JVM system properties read
 * once at class load, the Play configuration read on every call, and stored values from Setting
 * and InternalStorage loaded lazily into nullable static caches. Each caching getter is
 * synchronized on the class and fills its field on first use, so storage is read once until the
 * cache is reset. saveSettings persists the form and then resets only the miscellaneous-setting
 * caches, so the next getter reloads them.
 */
package com.talnolio.ls;

import com.talnolio.ls.util.BooleanValues;

import controllers.forms.MiscSettingsForm;

import java.io.File;

import models.InternalStorage;
import models.Setting;

import org.apache.commons.lang3.math.NumberUtils;

import play.Play;

/**
 * Runtime settings read from system properties, the Play configuration and the stored miscellaneous settings. Values
 * read from storage are cached until the settings are saved again.
 */
public class RuntimeSettings implements SettingKeys {
  /**
   * Boolean.getBoolean is true only when the property equals "true" ignoring case; an absent or
   * other value gives false, fixed for the JVM's life.
   */
  private static final boolean logHttpHeaders = Boolean.getBoolean(LOG_HTTP_HEADERS);
  private static final boolean logPerformance = Boolean.getBoolean(LOG_PERFORMANCE);
  private static final boolean disableChartsJobs = Boolean.getBoolean(DISABLE_CHARTS_JOBS);
  private static final boolean enableLdap = Boolean.getBoolean(ENABLE_LDAP);
  /**
   * Unlike the flags above, backup defaults to on: only a value equal to "false" ignoring case
   * turns it off, so an absent or misspelt value keeps it enabled.
   */
  private static final boolean backup = !"false".equalsIgnoreCase(System.getProperty(BACKUP));
  private static final boolean hoursOnCharts = Boolean.getBoolean(HOURS_ON_CHARTS);
  private static final boolean enableCsvDownload = Boolean.getBoolean(ENABLE_CSV_DOWNLOAD);

  /**
   * Null means not yet loaded; the synchronized getters fill these on first call and clearCache
   * sets the miscellaneous ones back to null.
   */
  private static Boolean forbidOfflineTokens = null;
  private static Boolean allowUsageReporting = null;
  private static Boolean sendEmailWhenSeatsRunningOut = null;
  private static Boolean overrideAverageRedeployTime = null;
  private static Long averageRedeployTime = null;
  
  private static Boolean version211MigrationsStarted = null;
  private static Boolean version211MigrationsComplete = null;

  private static Boolean firstActivation = null;

  public synchronized static boolean getForbidOfflineTokens() {
    if (forbidOfflineTokens == null) {
      forbidOfflineTokens = Setting.getMiscSettings().getForbidOfflineTokens();
    }
    return BooleanValues.isTrue(forbidOfflineTokens);
  }

  public synchronized static boolean getAllowUsageReporting() {
    // The property is checked on every call before the cache, so it overrides even a cached true
    // value.
    if (Boolean.getBoolean(DISABLE_REPORTING)) {
      return false;
    }
    if (allowUsageReporting == null) {
      allowUsageReporting = Setting.getMiscSettings().getAllowUsageReporting();
    }
    return BooleanValues.isTrue(allowUsageReporting);
  }

  public synchronized static boolean getSendEmailWhenSeatsRunningOut() {
    if (sendEmailWhenSeatsRunningOut == null) {
      sendEmailWhenSeatsRunningOut = Setting.getMiscSettings().getSendEmailWhenSeatsRunningOut();
    }
    return BooleanValues.isTrue(sendEmailWhenSeatsRunningOut);
  }

  public synchronized static boolean getOverrideAverageRedeployTime() {
    if (overrideAverageRedeployTime == null) {
      overrideAverageRedeployTime = Setting.getMiscSettings().getOverrideAverageRedeployTime();
    }
    return BooleanValues.isTrue(overrideAverageRedeployTime);
  }

  public synchronized static long getAverageRedeployTime() {
    if (averageRedeployTime == null) {
      String str = Setting.getMiscSettings().getAverageRedeployTime();
      // An unparsable or null stored string falls back to DEFAULT_REDEPLOY_TIME, so "abc" gives
      // 146 while "200" gives 200; either result is then cached.
      averageRedeployTime = NumberUtils.toLong(str, DEFAULT_REDEPLOY_TIME);
    }
    return averageRedeployTime;
  }

  /**
   * Whether to log HTTP headers of incoming requests.
   */
  public static boolean getLogHttpHeaders() {
    return logHttpHeaders;
  }
  
  public synchronized static boolean getVersion211MigrationsStarted() {
    if (version211MigrationsStarted == null) {
      version211MigrationsStarted = InternalStorage.getVersion211MigrationsStarted();
    }
    return BooleanValues.isTrue(version211MigrationsStarted);
  }

  /**
   * The cache is set before persisting, so later reads in this JVM return true without reading
   * storage.
   */
  public synchronized static void setVersion211MigrationsStarted() {
    version211MigrationsStarted = true;
    InternalStorage.setVersion211MigrationsStarted();
  }
  
  public synchronized static boolean getVersion211MigrationsComplete() {
    if (version211MigrationsComplete == null) {
      version211MigrationsComplete = InternalStorage.getVersion211MigrationsComplete();
    }
    return BooleanValues.isTrue(version211MigrationsComplete);
  }

  public synchronized static void setVersion211MigrationsComplete() {
    version211MigrationsComplete = true;
    InternalStorage.setVersion211MigrationsComplete();
  }

  public static boolean getLogPerformance() {
    return logPerformance;
  }

  public static boolean getEnableLdap() {
    return enableLdap;
  }

  public static boolean getDisableChartsJobs() {
    return disableChartsJobs;
  }

  public static boolean getHoursOnCharts() {
    return hoursOnCharts;
  }

  public static boolean getEnableCsvDownload() {
    return enableCsvDownload;
  }

  public static File getDataDir() {
    String dataDir = getDataDirSetting();
    // A relative configured path is resolved against the working directory.
    return new File(dataDir).getAbsoluteFile();
  }

  private static String getDataDirSetting() {
    return play.Play.application().configuration().getString(DATA_DIR);
  }

  public static boolean getBackup() {
    return backup;
  }

  public static File getBackupDir() {
    String path = System.getProperty(BACKUP_DIR);
    if (path == null) {
      // Without the property the directory is a "backup" folder under the configured data dir,
      // e.g. "data" gives "data/backup", left unresolved unlike getDataDir.
      path = getDataDirSetting() + File.separator + "backup";
    }
    return new File(path);
  }

  public synchronized static boolean getFirstActivation() {
    if (firstActivation == null) {
      // True when storage holds no first-activation timestamp; no code here resets this cache, so
      // the answer stays fixed for the JVM's life.
      firstActivation = InternalStorage.getFirstActivationTimeAsMixpanelTimestamp() == null;
    }
    return firstActivation;
  }

  public static String getInternalDbFile() {
    // The configured database URL with ".h2.db" appended.
    return play.Play.application().configuration().getString(INTERNAL_DB_URL) + ".h2.db";
  }

  public static void saveSettings(MiscSettingsForm settings) {
    Setting.saveMiscSettings(settings);
    // The cache is cleared only after the save, so the next getter reloads the saved values.
    clearCache();
  }
  
  /**
   * The migration and first-activation flags are not reset here.
   */
  private synchronized static void clearCache() {
    forbidOfflineTokens = null;
    allowUsageReporting = null;
    sendEmailWhenSeatsRunningOut = null;
    overrideAverageRedeployTime = null;
    averageRedeployTime = null;
  }
}
