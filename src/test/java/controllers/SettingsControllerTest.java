/*
 * Checks that miscellaneous settings saved through the form change how the lease endpoint answers
 * offline requests. It also checks that a backup writes the zip file the result page names, and
 * that the export download holds the stored groups, users and licences as JSON inside a zip. Each
 * test works on the fresh database the base class starts and makes its data through the base-class
 * helpers.
 */
package controllers;

import models.Product;
import models.AccessGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsBytes;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.flash;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import com.talnolio.licensing.LicenseType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import models.SeatPoolType;
import models.Setting;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

import play.mvc.Result;

import testsupport.LicenseServerTest;

/** Jobs 18 and 19: miscellaneous settings, database backup and export of account data. */
public class SettingsControllerTest extends LicenseServerTest {

  @Test
  public void savedMiscSettingsChangeWhatTheLeaseApiDoes() throws Exception {
    String session = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    // Before any setting is saved, an offline lease request succeeds.
    assertEquals("SUCCESS", client("/agent/leases", group, "guid-1", "one@example.com", "offline", "true"));

    // An override with an average time of 0 makes the whole save fail, so forbidOfflineTokens in
    // the same form is not applied and the next offline request still succeeds.
    Result refused = post("/settings/misc", session, "forbidOfflineTokens", "true", "overrideAverageRedeployTime", "true",
        "averageRedeployTime", "0");
    assertEquals("Average redeploy time has to be a number higher than zero.", flash(refused).get("error"));
    assertEquals("SUCCESS", client("/agent/leases", group, "guid-2", "two@example.com", "offline", "true"));

    // Without the override fields the save answers 303, and the stored setting now refuses offline
    // requests.
    assertEquals(303, status(post("/settings/misc", session, "forbidOfflineTokens", "true")));
    assertTrue(Setting.getMiscSettings().getForbidOfflineTokens());
    assertEquals("OFFLINE_LEASES_FORBIDDEN", client("/agent/leases", group, "guid-3", "three@example.com", "offline", "true"));
  }

  @Test
  public void backupWritesTheDatabaseFileThePageShows() throws Exception {
    String page = contentAsString(post("/settings/backup", adminSession()));
    // Captures the path ending in .zip that follows the success message. File.length() is 0 for a
    // missing file, so the check below needs a written, non-empty file.
    Matcher path = Pattern.compile("<div class=\"alert alert-success\">\\s+Database successfully backed up to location (\\S+\\.zip)")
        .matcher(page);
    assertTrue(page, path.find());
    assertTrue(new File(path.group(1)).length() > 0);
  }

  @Test
  public void exportDownloadsTheStoredGroupsUsersAndLicenses() throws Exception {
    String session = adminSession();
    storeLicense(LicenseType.LS_MANAGED, SeatPoolType.JRebel, 5);
    AccessGroup group = group("Team", LicenseType.LS_MANAGED, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "guid-1", "dev@example.com"));

    // The export comes as a zip attachment whose first entry is the JSON document.
    Result result = post("/settings/export", session);
    assertEquals("attachment; filename=\"zt-ls-export.zip\"", header("Content-Disposition", result));
    ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(contentAsBytes(result)));
    ZipEntry entry = zip.getNextEntry();
    assertEquals("zt-ls-export.json", entry.getName());
    String json = IOUtils.toString(zip, StandardCharsets.UTF_8);
    // The JSON holds the group with its auth token, the e-mails of both the client and the
    // administrator, and the licence's licensee and seat count of 5.
    assertTrue(json, json.contains("\"name\":\"Team\"") && json.contains("\"authToken\":\"" + group.getAuthToken() + "\""));
    assertTrue(json, json.contains("\"email\":\"dev@example.com\"") && json.contains("\"email\":\"ann@example.com\""));
    assertTrue(json, json.contains("\"licensee\":\"Ann Lee\"") && json.contains("\"seats\":5"));
  }
}
