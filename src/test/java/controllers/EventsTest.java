/*
 * Checks the event list page. 120 email events are recorded directly and one group is created
 * through the form. The first page, the second page and a sort by type descending are then checked
 * by counting table rows and comparing where texts appear in the page.
 */
package controllers;

import models.Product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import com.google.common.collect.ImmutableMap;
import com.talnolio.ls.events.EventRecorder;

import models.EventType;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;

import play.mvc.Result;

import testsupport.LicenseServerTest;

public class EventsTest extends LicenseServerTest {

  /**
   * Marks one event row in the page, so counting it counts rows.
   */
  private static final String ROW = "<td class=\"event-row\">";

  @Test
  public void listsRecordedEventsPageByPageAndSortsByColumn() throws Exception {
    String session = adminSession();
    for (int i = 0; i < 120; i++) {
      EventRecorder.record(EventType.ACCESS_TOKEN_EMAIL_SENT, null, ImmutableMap.of("email", "dev" + i + "@example.com", "token", "t" + i));
    }
    // Sleeps briefly so the group event gets a later time than the recorded ones and comes first
    // in the default newest-first order.
    Thread.sleep(5);
    post("/groups", session, "name", "Newest Team", "licenseType", "0", "tokens[0].product", "JRebel", "tokens[0].active", "true");
    // Counts every stored event, so the second page is expected to hold total - 100 rows.
    int total = models.Event.find.findCount();

    Result result = get("/events", session);
    assertEquals(200, status(result));
    String page = contentAsString(result);
    assertEquals(100, StringUtils.countMatches(page, ROW));
    assertTrue(page.indexOf("Newest Team") < page.indexOf("dev119@example.com"));
    assertTrue(page.contains("/events?page=1") && !page.contains("Previous"));
    // The product activation event is older than all the others and falls beyond the first 100
    // rows.
    assertFalse(page.contains("Product activated"));

    page = contentAsString(get("/events?page=1", session));
    assertEquals(total - 100, StringUtils.countMatches(page, ROW));
    assertTrue(page.contains("dev0@example.com") && page.contains("Product activated") && !page.contains("Next &rarr;"));

    page = contentAsString(get("/events?sortBy=type&order=desc", session));
    assertTrue(page.indexOf("Product activated") < page.indexOf("Email with Group sent"));
    assertFalse(page.contains("Newest Team"));
    // An unknown column and an unknown order still give a 200 page.
    assertEquals(200, status(get("/events?sortBy=foo&order=sideways", session)));
  }
}
