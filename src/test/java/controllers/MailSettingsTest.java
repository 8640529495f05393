/*
 * Tests the mail settings page against a local GreenMail SMTP server, and the hosted option
 * against the external process started by startStandIn. That process lives for the whole class,
 * and its temporary directory is deleted afterwards. Each test gets a fresh SMTP server on a free
 * port, which saveSmtp stores as the server's settings. Mail sent by the server is then read back
 * from GreenMail with bounded waits.
 */
package controllers;

import models.Product;
import models.AccessGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.talnolio.licensing.LicenseType;

import java.io.File;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import models.SeatPoolType;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.LicenseServerTest;

/** Job 16: mail settings against a real SMTP server (GreenMail) and the hosted service stand-in. */
public class MailSettingsTest extends LicenseServerTest {

  private static Process standIn;
  private static File standInDir;
  private GreenMail smtp;
  /**
   * Kept as text because it is posted as a form field; it is parsed back to a number for
   * GreenMail.
   */
  private String port;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standInDir = Files.createTempDirectory("stand-in").toFile();
    standIn = startStandIn(standInDir);
  }

  @AfterClass
  public static void stopStandIn() {
    // destroy ends the process before its directory is removed.
    standIn.destroy();
    FileUtils.deleteQuietly(standInDir);
  }

  @Before
  public void startSmtp() throws Exception {
    port = String.valueOf(freePort());
    smtp = new GreenMail(new ServerSetup(Integer.parseInt(port), "127.0.0.1", "smtp"));
    // The account's login and password match the user and password that saveSmtp posts.
    smtp.setUser("ls@example.com", "ls", "secret");
    smtp.start();
  }

  @After
  public void stopSmtp() {
    smtp.stop();
  }

  /**
   * Posts plain, unencrypted settings for the local server and returns the status, which is 303
   * when they are saved.
   */
  private int saveSmtp(String session) {
    return status(post("/settings/mail", session, "host", "127.0.0.1", "port", port, "encryption", "NONE",
        "user", "ls", "password", "secret"));
  }

  @Test
  public void savedSmtpSettingsAreShownAndTheirConnectionTested() throws Exception {
    String session = adminSession();
    assertEquals(303, saveSmtp(session));
    String page = contentAsString(get("/settings/mail", session));
    assertTrue(page, page.contains("value=\"127.0.0.1\"") && page.contains("value=\"" + port + "\"") && page.contains("value=\"ls\""));
    // an empty password stands for the stored one
    assertTrue(contentAsString(post("/settings/mail/test", session, "host", "127.0.0.1", "port", port, "encryption", "NONE",
        "user", "ls", "password", "")).contains("Connection succeeded."));
    // Only the port differs from the working settings, and with port 1 the answer is Connection
    // failed.
    assertTrue(contentAsString(post("/settings/mail/test", session, "host", "127.0.0.1", "port", "1", "encryption", "NONE",
        "user", "ls", "password", "")).contains("Connection failed."));
  }

  @Test
  public void tokenMailAndSeatsExhaustedNoticeReachTheSmtpServer() throws Exception {
    String session = adminSession();
    saveSmtp(session);
    // Sending a token by mail answers 200; waitForIncomingEmail then blocks for up to 10,000 ms
    // until the first message arrives.
    assertEquals(200, status(post("/groups/send", session, "token", "tok-123", "email", "dev@example.com")));
    assertTrue(smtp.waitForIncomingEmail(10000, 1));
    MimeMessage token = smtp.getReceivedMessages()[0];
    assertEquals("dev@example.com", token.getAllRecipients()[0].toString());
    assertTrue(String.valueOf(token.getContent()).contains("tok-123"));

    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 1);
    // With the notice enabled and a single floating seat, refusing the second client makes the
    // server send a second mail, to the admin ann.
    post("/settings/misc", session, "sendEmailWhenSeatsRunningOut", "true");
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    assertEquals("SUCCESS", client("/agent/leases", group, "guid-1", "one@example.com"));
    assertEquals("SEATS_EXHAUSTED", client("/agent/leases", group, "guid-2", "two@example.com"));
    assertTrue(smtp.waitForIncomingEmail(10000, 2));
    MimeMessage notice = smtp.getReceivedMessages()[1];
    assertEquals("ann@example.com", notice.getAllRecipients()[0].toString());
    assertEquals("All JRebel floating seats are in use", notice.getSubject());
  }

  @Test
  public void hostedServiceIsSelectedAndTestedThroughTheStandIn() throws Exception {
    String session = adminSession();
    // Selecting the hosted service redirects with 303. Its connection test goes to the process
    // from startStandIn, which records the ping it received.
    assertEquals(303, status(post("/settings/mail/hosted", session)));
    assertTrue(contentAsString(get("/settings/mail", session)).contains("The hosted mail service is in use."));
    assertTrue(contentAsString(post("/settings/mail/hosted/test", session)).contains("Connection succeeded."));
    assertTrue(standInReceived().contains("\"type\": \"ping\""));
  }
}
