package com.talnolio.util.ls;

import java.io.File;
import java.sql.SQLException;

import org.h2.tools.RunScript;
import org.h2.tools.Script;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rebuilds a database file left by an older version (db/db.h2.db) with the current H2: the old file is scripted to
 * SQL, kept as db.h2.db.bak, and a fresh db/db.h2.db is created from the script.
 */
public class FixOldH2Database {

  private static final Logger LOG = LoggerFactory.getLogger(FixOldH2Database.class);

  private final String url;
  private final String user;
  private final String password;
  /**
   * The database path named by the url, without the ".h2.db" extension.
   */
  private final String dbPath;

  public FixOldH2Database(String url, String user, String password) {
    this.url = url;
    this.user = user;
    this.password = password;
    this.dbPath = url.replaceFirst("^jdbc:h2:(file:)?", "").split(";")[0];
  }

  /**
   * Looks at the disk only: connecting would create the database.
   */
  public boolean isExistingFileDatabase() {
    return new File(dbPath + ".h2.db").isFile();
  }

  public void run() throws SQLException {
    File dbFile = new File(dbPath + ".h2.db");
    File backup = new File(dbPath + ".h2.db.bak");
    File script = new File(dbPath + "-upgrade.sql");

    LOG.info("Writing {} to {}", dbFile, script);
    Script.execute(url, user, password, script.getPath());
    if (!dbFile.renameTo(backup)) {
      throw new SQLException("Unable to move " + dbFile + " to " + backup);
    }
    LOG.info("Creating {} from {}", dbFile, script);
    RunScript.execute(url, user, password, script.getPath(), null, false);
    script.delete();
  }
}
