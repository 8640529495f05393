/*
 * Checks that a database file under the older name db/db.h2.db is moved to db/ls-db.h2.db on
 * start, keeping its rows, and that a second start leaves it alone. The test builds that old
 * layout from a real database, then restarts through restart(), which points both database
 * settings at the new name.
 */
package com.talnolio.ls.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import models.LicenseServerUser;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import play.test.Helpers;

import testsupport.LicenseServerTest;

public class H2VersionMigrationPluginTest extends LicenseServerTest {

  @Test
  public void upgradesAnOldDatabaseFileAndKeepsItsRows() throws Exception {
    // An older server's database, with its schema and rows, is all the data directory holds.
    adminSession();
    Helpers.stop(app);
    // Kept beside the data directory rather than in it, because cleanDirectory then empties the
    // data directory.
    File old = new File(dataDir.getParentFile(), dataDir.getName() + ".h2.db");
    FileUtils.moveFile(new File(dataDir, "db/ls-db.h2.db"), old);
    FileUtils.cleanDirectory(dataDir);
    FileUtils.moveFile(old, new File(dataDir, "db/db.h2.db"));

    restart();
    assertFalse(new File(dataDir, "db/db.h2.db").exists());
    assertTrue(new File(dataDir, "db/ls-db.h2.db").exists());
    assertEquals(1, LicenseServerUser.find.where().eq("email", "ann@example.com").findCount());

    // The upgraded database is left alone by the next start.
    restart();
    assertFalse(new File(dataDir, "db/db.h2.db").exists());
    assertEquals(1, LicenseServerUser.find.where().eq("email", "ann@example.com").findCount());
  }

  /**
   * Stops the running application and starts a new one on the same data directory. The internal
   * URL is a bare path, while db.default.url carries the jdbc:h2:file: prefix.
   */
  private void restart() {
    Helpers.stop(app);
    Map<String, Object> conf = new HashMap<String, Object>();
    conf.put("rebel.ls.dataDir", dataDir.getPath());
    conf.put("rebel.ls.internal.dbUrl", dataDir + "/db/ls-db");
    conf.put("db.default.url", "jdbc:h2:file:" + dataDir + "/db/ls-db");
    app = Helpers.fakeApplication(conf);
    Helpers.start(app);
  }
}
