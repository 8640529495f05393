package com.talnolio.ls.jobs;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.dto.reporting.GroupsEvent;
import com.talnolio.ls.dto.reporting.IdentifyAndStatsProperties;
import com.talnolio.ls.dto.reporting.IdentifyEvent;
import com.talnolio.ls.dto.reporting.ReportMessage;
import com.talnolio.ls.dto.reporting.StatisticsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;
import play.libs.ws.WS;
import play.libs.ws.WSResponse;

/**
 * Sends usage reports to the reporting backend: periodically the identify, statistics and groups
 * reports (only while usage reporting is allowed), and single messages through {@link #send}.
 */
public class EventMessengerJob implements Runnable {

  private final static EventMessengerJob instance = new EventMessengerJob();

  private final static Logger log = LoggerFactory.getLogger(EventMessengerJob.class);

  /** Each method of a message is posted to this URL with the method name appended. */
  private final static String REPORTING_URL = "http://stats.northwind.example/api/v1/";

  private final static int TIMEOUT_MS = 10000;

  private EventMessengerJob() {
  }

  public static EventMessengerJob getInstance() {
    return instance;
  }

  public void run() {
    log.info("EventMessengerJob run");
    try {
      if (!RuntimeSettings.getAllowUsageReporting()) {
        log.info("Usage reporting is not allowed; no reports sent.");
        return;
      }
      // The three reports share one round of counts.
      IdentifyAndStatsProperties props = new IdentifyAndStatsProperties();
      send(new IdentifyEvent(props));
      send(new StatisticsEvent(props));
      send(new GroupsEvent(props));
    } catch (RuntimeException e) {
      log.error("EventMessengerJob failed", e);
    }
  }

  /**
   * The message as {id, name, methods, properties}; properties are built here if not yet built.
   */
  public static ObjectNode buildPayload(ReportMessage msg) {
    ObjectNode payload = Json.newObject();
    payload.put("id", msg.getId());
    payload.put("name", msg.getName());
    payload.set("methods", Json.toJson(msg.getMethod().getMethods()));
    payload.set("properties", Json.toJson(msg.getProperties()));
    return payload;
  }

  /**
   * Posts the payload once per method of the message. Failures are logged, never thrown.
   */
  public static void send(ReportMessage msg) {
    try {
      ObjectNode payload = buildPayload(msg);
      for (String method : msg.getMethod().getMethods()) {
        WSResponse response = WS.url(REPORTING_URL + method).setTimeout(TIMEOUT_MS).post(payload).get(TIMEOUT_MS);
        if (response.getStatus() != 200) {
          log.warn("Report {} ({}) refused with status {}", msg.getName(), method, response.getStatus());
        }
      }
    } catch (Exception e) {
      log.warn("Could not send report {}: {}", msg.getName(), e.toString());
    }
  }

}
