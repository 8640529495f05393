/*
 * Upgrades an H2 database file of an older format when the plugin is constructed. A
 * FixOldH2Database is built from the default database settings, pointed at the db/db file instead
 * of db/ls-db. It runs only when the fixer reports an existing file database, and afterwards
 * db/db.h2.db is renamed to db/ls-db.h2.db. Any failure is rethrown as IllegalStateException, so
 * the plugin cannot be created.
 */
package com.talnolio.ls.plugins;

import com.talnolio.ls.ConfigMarker;
import com.talnolio.ls.SettingKeys;
import com.talnolio.util.ls.FixOldH2Database;

import java.io.File;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.Application;
import play.Configuration;
import play.Plugin;

public class H2VersionMigrationPlugin extends Plugin implements ConfigMarker {
  
  private final static Logger LOG = LoggerFactory.getLogger(H2VersionMigrationPlugin.class);
  
  public H2VersionMigrationPlugin(Application app) {
     migrateDatabase(app);
  }
  
  private void migrateDatabase(Application app) {
    try {
      Configuration conf = app.configuration();
      File dataDir = new File(conf.getString(SettingKeys.DATA_DIR));
      FixOldH2Database fixer = createFixer(conf);
      
      runMigration(fixer, dataDir);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private FixOldH2Database createFixer(Configuration conf) {
    Configuration def = conf.getConfig("db").getConfig("default");
    // Switches the configured URL from the ls-db file to the db file, so the fixer opens the file
    // that still has to be converted.
    String url = def.getString("url").replace("db/ls-db", "db/db");
    String user = def.getString("username");
    String pass = def.getString("password");
    
    return new FixOldH2Database(url, user, pass);
  }
  
  private void runMigration(FixOldH2Database fixer, File dir) throws SQLException {
    LOG.debug("Checking if H2 fixer is already applied");

    if (fixer.isExistingFileDatabase()) {
      // Stops before running the fixer if the target file is already there, since the rename that
      // follows would fail anyway.
      checkNotUpgraded(dir);
      
      logUpgradeStart();
      fixer.run();
      // The rename comes after the fixer, so the file only gets the name the configured URL uses
      // once conversion has finished.
      renameDatabaseFile(dir);
      logUpgradeComplete();
    }    
  }
  
  private void checkNotUpgraded(File dir) {
    File newDbFile = upgradedFile(dir);
    if (newDbFile.exists()) {
      throw new IllegalStateException("Remove already upgraded database file: " + newDbFile);
    }
  }
  
  private void renameDatabaseFile(File dir) {
    // File.renameTo reports failure by returning false instead of throwing, so the result is
    // checked explicitly.
    if (!new File(dir, "db/db.h2.db").renameTo(upgradedFile(dir))) {
      throw new IllegalStateException("Renaming database file failed");
    }
  }  

  private File upgradedFile(File dir) {
    return new File(dir, "db/ls-db.h2.db");
  }

  private void logUpgradeStart() {
    LOG.info("\n===================================================================================\n"+
             "==         Upgrading the database. This can take a while. \n"+
             "==         Please do not stop License Server when upgrade is in progress. \n"+
             "===================================================================================\n");
  }
  
  void logUpgradeComplete() {
    LOG.info("\n=================================================================================== \n"+ 
        "==         Database upgrade complete. \n"+
        "=================================================================================== \n");
  }
  

}
