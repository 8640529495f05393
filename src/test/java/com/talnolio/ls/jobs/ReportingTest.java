package com.talnolio.ls.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import models.SeatPoolType;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

import testsupport.Agent;
import testsupport.LicenseServerTest;

/**
 * Usage reports through the reporting stand-in, which this JVM uses as its HTTP proxy.
 */
public class ReportingTest extends LicenseServerTest {

  private static Process stub;
  private static int port;

  @BeforeClass
  public static void startStub() throws Exception {
    ServerSocket socket = new ServerSocket(0);
    port = socket.getLocalPort();
    socket.close();
    File dir = Files.createTempDirectory("ls-stub").toFile();
    stub = new ProcessBuilder("python3", "stubs/vendor_backend.py", String.valueOf(port), dir.getPath()).inheritIO().start();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(port));
    for (int i = 0; i < 100; i++) {
      try {
        received();
        return;
      } catch (IOException e) {
        Thread.sleep(100);
      }
    }
  }

  @AfterClass
  public static void stopStub() {
    stub.destroy();
  }

  private static JsonNode received() throws IOException {
    return Json.parse(IOUtils.toString(new URL("http://127.0.0.1:" + port + "/__received").openStream(), "UTF-8"));
  }

  @Test
  public void sendsIdentifyAndStatisticsReportsOnlyWhileReportingIsAllowed() throws Exception {
    String session = adminSession();
    storeLicense(LicenseType.LS_FLOATING, SeatPoolType.JRebel, 5);
    post("/settings/misc", session, "averageRedeployTime", "146");
    String token = Agent.createGroup(session, "Team");
    Agent.call("/agent/leases", token, "c1");
    EventMessengerJob.getInstance().run();
    Thread.sleep(500);
    assertEquals(0, received().size());

    post("/settings/misc", session, "allowUsageReporting", "true", "averageRedeployTime", "146");
    EventMessengerJob.getInstance().run();
    JsonNode reports = received();
    assertEquals(3, reports.size());
    assertEquals("/api/v1/identify", reports.get(0).get("path").asText());
    assertEquals("ann@example.com", reports.get(0).path("report").path("properties").path("$email").asText());
    JsonNode statistics = reports.get(1).get("report");
    assertEquals("/api/v1/track", reports.get(1).get("path").asText());
    assertEquals("Statistics", statistics.get("name").asText());
    assertEquals(5, statistics.path("properties").path("Seats.JRebel-Floating.Total").asInt());
    assertEquals(1, statistics.path("properties").path("Seats.JRebel-Floating.Reserved").asInt());
    assertEquals(1, statistics.path("properties").path("Groups").asInt());
    assertTrue(reports.get(2).get("report").path("properties").path("Groups.all").asInt() == 1);
  }
}
