/*
 * Checks the IP ranges kept on the settings page: adding ranges, refusing malformed ones,
 * replacing and deleting ranges, and turning away requests from addresses outside every range.
 * from() sends a request as if it came from a given address. get() and post() use the default test
 * address, which the tests treat as localhost and which is always let through.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.flash;
import static play.test.Helpers.header;
import static play.test.Helpers.route;
import static play.test.Helpers.status;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import models.Setting;

import org.junit.Test;

import play.mvc.Result;
import play.test.RemoteAddress;

import testsupport.LicenseServerTest;

/** Job 17: IP ranges for the admin pages, kept on the settings page and enforced on requests. */
public class IpRestrictionsTest extends LicenseServerTest {

  /**
   * fields are name and value pairs; an odd count throws ArrayIndexOutOfBoundsException. The form
   * body is attached before the remote address is set.
   */
  private static Result from(String address, String method, String path, String session, String... fields) {
    Map<String, String> form = new HashMap<String, String>();
    for (int i = 0; i < fields.length; i += 2) {
      form.put(fields[i], fields[i + 1]);
    }
    return route(RemoteAddress.from(address, request(method, path, session).withFormUrlEncodedBody(form)));
  }

  @Test
  public void anAddedRangeTurnsAwayOtherAddressesButNotLocalhost() throws Exception {
    String session = adminSession();
    // An empty oldSubnetMask adds the range instead of replacing one.
    Result added = post("/settings/ip", session, "subnetMask", "10.1.0.0/16", "oldSubnetMask", "");
    assertTrue(contentAsString(added).contains("10.1.0.0/16"));
    Result outside = from("10.2.3.4", "GET", "/settings/ip", session);
    assertEquals(403, status(outside));
    assertEquals("Unaccepted IP address", contentAsString(outside));
    assertEquals(200, status(from("10.1.2.3", "GET", "/settings/ip", session)));
    assertEquals(200, status(get("/settings/ip", session)));
  }

  @Test
  public void malformedRangesAreRefusedAndRangesEditedAndDeleted() throws Exception {
    String session = adminSession();
    // A prefix of 33 is beyond the 32 bits of an IPv4 address. The range is refused with a
    // redirect back to the edit form, and no range is stored.
    Result refused = post("/settings/ip", session, "subnetMask", "10.1.0.0/33", "oldSubnetMask", "");
    assertEquals(303, status(refused));
    assertTrue(header("Location", refused).startsWith("/settings/ip/edit"));
    assertTrue(flash(refused).get("error").startsWith("Incorrect IP range format"));
    assertEquals(Collections.emptyList(), Setting.getIpRestrictionSubnets());

    post("/settings/ip", session, "subnetMask", "10.1.0.0/16", "oldSubnetMask", "");
    post("/settings/ip", session, "subnetMask", "10.5.0.0/16", "oldSubnetMask", "");
    post("/settings/ip", session, "subnetMask", "10.3.0.0/16", "oldSubnetMask", "10.1.0.0/16");
    assertEquals(Arrays.asList("10.3.0.0/16", "10.5.0.0/16"), Setting.getIpRestrictionSubnets());
    // an address other than localhost cannot save a list that shuts itself out
    from("10.3.0.9", "POST", "/settings/ip/delete?subnet=10.3.0.0/16", session);
    assertEquals(Arrays.asList("10.3.0.0/16", "10.5.0.0/16"), Setting.getIpRestrictionSubnets());
    // The same delete sent from the default address succeeds.
    post("/settings/ip/delete?subnet=10.3.0.0/16", session);
    assertEquals(Arrays.asList("10.5.0.0/16"), Setting.getIpRestrictionSubnets());
  }
}
