/*
 * Checks the support page: which log files it lists, how it shows and downloads them, and sending
 * a ticket through the process that startStandIn launches. Before the tests of the class run, a
 * temporary directory gets two log files and one other file, and the log path property is pointed
 * at it. The process is also started as the HTTP proxy, and these static fields are shared by both
 * tests and cleaned up after the class. The ticket test reads back what the process received, then
 * kills it to see the failure answer.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsBytes;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.contentType;
import static play.test.Helpers.flash;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;
import play.mvc.Result;

import testsupport.LicenseServerTest;

/** Job 20: log files on the support page, their zip, and tickets sent to the support stand-in. */
public class TicketsTest extends LicenseServerTest {

  /**
   * Directory that holds the log files the support page reads.
   */
  private static File logs;
  private static File standInDir;
  /**
   * Process that answers the application's outgoing HTTP requests; the ticket test kills it before
   * its last request.
   */
  private static Process standIn;

  @BeforeClass
  public static void writeLogsAndStartStandIn() throws Exception {
    // Two ls.log files plus notes.txt, so the page's list can be checked to leave out the file
    // that is not a log.
    logs = Files.createTempDirectory("ls-logs").toFile();
    FileUtils.writeStringToFile(new File(logs, "ls.log"), "server started\n", StandardCharsets.UTF_8);
    FileUtils.writeStringToFile(new File(logs, "ls.log.1"), "older lines\n", StandardCharsets.UTF_8);
    FileUtils.writeStringToFile(new File(logs, "notes.txt"), "not a log\n", StandardCharsets.UTF_8);
    // Set before the @Before of any test starts the application.
    System.setProperty("rebel.ls.logfile", new File(logs, "ls.log").getPath());
    standInDir = Files.createTempDirectory("stand-in").toFile();
    // Started before any application, as startStandIn requires, because it sets the JVM's HTTP
    // proxy properties.
    standIn = startStandIn(standInDir);
  }

  @AfterClass
  public static void stopStandIn() {
    // Runs after both tests, and the ticket test may already have ended the process.
    standIn.destroy();
    FileUtils.deleteQuietly(standInDir);
    FileUtils.deleteQuietly(logs);
  }

  /**
   * Reads only the entry names, in the order they are stored. Closing the zip stream also closes
   * the given input.
   */
  private static List<String> zipEntries(InputStream in) throws Exception {
    List<String> names = new ArrayList<String>();
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
        names.add(entry.getName());
      }
    }
    return names;
  }

  @Test
  public void logFilesAreListedShownAndDownloaded() throws Exception {
    String session = adminSession();
    String page = contentAsString(get("/support", session));
    // The page offers both log files as form values and leaves out notes.txt.
    assertTrue(page, page.contains("value=\"ls.log\"") && page.contains("value=\"ls.log.1\"") && !page.contains("notes.txt"));
    // A single log is shown inline as plain text, with no Content-Disposition header; an unknown
    // name gives 404.
    Result shown = get("/support/logs/ls.log", session);
    assertEquals("text/plain", contentType(shown));
    assertNull(header("Content-Disposition", shown));
    assertTrue(contentAsString(shown).startsWith("server started"));
    assertEquals(404, status(get("/support/logs/missing.log", session)));

    // Downloading a selection gives a zip with ticket.txt first, then the chosen files.
    Result download = post("/support", session, "download", "true", "files[0]", "ls.log.1");
    assertEquals("attachment; filename=\"zt-ls-logs.zip\"", header("Content-Disposition", download));
    assertEquals("[ticket.txt, ls.log.1]", zipEntries(new ByteArrayInputStream(contentAsBytes(download))).toString());
  }

  @Test
  public void ticketsReachTheStandInOrReportWhyNot() throws Exception {
    String session = adminSession();
    // An invalid address is refused with 400 and the form page.
    Result invalid = post("/support", session, "email", "not-an-address", "summary", "Help");
    assertEquals(400, status(invalid));
    assertTrue(contentAsString(invalid).contains("Valid e-mail required."));

    String[] ticket = {"name", "Ann", "email", "ann@example.com", "summary", "Seats", "description", "Why?", "files[0]", "ls.log"};
    Result sent = post("/support", session, ticket);
    assertEquals(303, status(sent));
    assertEquals("Ticket sent to Acme.", flash(sent).get("success"));
    // The first received record names the service and the path of the uploaded zip, which holds
    // the ticket text and the attached log.
    JsonNode upload = Json.parse(standInReceived()).get(0);
    assertEquals("support", upload.get("service").asText());
    File zip = new File(upload.get("files").get(0).get("path").asText());
    assertEquals("[ticket.txt, ls.log]", zipEntries(new FileInputStream(zip)).toString());

    // waitFor makes sure the process has ended before the next post, so the connection fails.
    standIn.destroy();
    standIn.waitFor();
    Result failed = post("/support", session, ticket);
    assertEquals(400, status(failed));
    // The connection error appears exactly once on the page.
    assertEquals(1, StringUtils.countMatches(contentAsString(failed), "Unable to connect to Acme. Please check your internet connection."));
  }
}
