/*
 * Checks that the ROI calculator form shows its defaults, saves valid numbers, refuses a
 * non-number without storing it and returns to the defaults on reset.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import org.junit.Test;

import play.mvc.Result;

import testsupport.LicenseServerTest;

public class ReportsTest extends LicenseServerTest {

  /**
   * The page must render the two attributes next to each other in this order, for example
   * name="devCount" value="10", or the contains checks miss.
   */
  private static String field(String name, String value) {
    return "name=\"" + name + "\" value=\"" + value + "\"";
  }

  @Test
  public void savesShowsRefusesANonNumberAndResetsTheRoiCalculator() throws Exception {
    String session = adminSession();
    String page = contentAsString(get("/roi", session));
    assertTrue(page, page.contains(field("devCount", "10")) && page.contains(field("hourlyWage", "50.0")));

    // The button field chooses the action; save stores the form and answers 303.
    Result result = post("/roi", session, "button", "save", "devCount", "25", "hourlyWage", "61.5", "currency", "EUR",
        "redeployTime", "2", "redeploysPerHour", "6");
    assertEquals(303, status(result));
    page = contentAsString(get("/roi", session));
    assertTrue(page, page.contains(field("devCount", "25")) && page.contains(field("hourlyWage", "61.5"))
        && page.contains("<option selected>EUR</option>") && page.contains(field("redeployTime", "2"))
        && page.contains(field("redeploysPerHour", "6")));

    // A non-number answers 400 and shows the entered text again with an error class, while the
    // stored value stays 25.
    result = post("/roi", session, "button", "save", "devCount", "many", "hourlyWage", "61.5", "currency", "EUR",
        "redeployTime", "2", "redeploysPerHour", "6");
    assertEquals(400, status(result));
    assertTrue(contentAsString(result).contains(field("devCount", "many")) && contentAsString(result).contains("text-error"));
    assertTrue(contentAsString(get("/roi", session)).contains(field("devCount", "25")));

    // Reset brings back every default, including the currency, redeploy time and
    // redeploys-per-hour values: USD, 3 and 4.
    assertEquals(303, status(post("/roi", session, "button", "reset")));
    page = contentAsString(get("/roi", session));
    assertTrue(page, page.contains(field("devCount", "10")) && page.contains(field("hourlyWage", "50.0"))
        && page.contains("<option selected>USD</option>") && page.contains(field("redeployTime", "3"))
        && page.contains(field("redeploysPerHour", "4")));
  }
}
