/*
 * Checks the license list page and its delete action. It also checks that uploading an unreadable
 * file, an unsigned licence or no file at all is refused and stores nothing. The upload helper
 * builds a multipart request by hand and routes it through Play's Scala test helpers. It then
 * wraps the reply so the Java Helpers calls can read it.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import com.talnolio.licensing.LicenseType;
import com.talnolio.licensing.UserLicense;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import models.Event;
import models.EventType;
import models.License;
import models.SeatPoolType;

import org.junit.Test;

import play.api.http.Writeable;
import play.mvc.Result;
import play.test.Helpers;

import scala.Option;
import scala.concurrent.Await;
import scala.concurrent.duration.Duration;
import scala.runtime.AbstractFunction1;

import testsupport.LicenseServerTest;

public class LicensesTest extends LicenseServerTest {

  @Test
  public void listsStoredLicencesAndDeletesOne() throws Exception {
    String session = adminSession();
    License license = storeLicense(LicenseType.LS_MANAGED, SeatPoolType.XRebel, 25);
    String page = contentAsString(get("/licenses", session));
    // The list shows the licensee name, the seat count of 25 and a delete link for this licence.
    assertTrue(page.contains("Ann Lee"));
    assertTrue(page.contains("<td>25</td>"));
    assertTrue(page.contains("/licenses/" + license.id + "/delete"));

    Result result = post("/licenses/" + license.id + "/delete", session);
    assertEquals("/licenses", header("Location", result));
    assertEquals("License deleted.", Helpers.flash(result).get("success"));
    assertNull(License.find.byId(license.id));
    // The LICENSE_REMOVAL event keeps the deleted licence's data as JSON, including its seat
    // count, and records ann as the acting user.
    Event event = Event.find.where().eq("type", EventType.LICENSE_REMOVAL).findUnique();
    assertTrue(event.getDescription().contains("\"seats\":25"));
    assertEquals("ann@example.com", event.getUser().getEmail());
    assertFalse(contentAsString(get("/licenses", session)).contains("/licenses/" + license.id + "/delete"));
  }

  @Test
  public void uploadRefusesAMadeUpFileAndAnUnsignedLicence() throws Exception {
    String session = adminSession();
    // The properties are turned into bytes with Java serialisation and wrapped in a UserLicense
    // next to a 128-byte signature array that nothing fills, giving a licence object without a
    // valid signature.
    HashMap<String, Object> properties = new HashMap<String, Object>();
    properties.put("Product", "JRebel");
    properties.put("Seats", "100");
    properties.put("Name", "Mallory");
    ByteArrayOutputStream map = new ByteArrayOutputStream();
    new ObjectOutputStream(map).writeObject(properties);
    ByteArrayOutputStream unsigned = new ByteArrayOutputStream();
    new ObjectOutputStream(unsigned).writeObject(new UserLicense(map.toByteArray(), new byte[128]));

    // Plain text and the unsigned licence take the same path: a redirect to /licenses carrying the
    // same flash error.
    for (byte[] file : new byte[][] {"not a licence".getBytes(StandardCharsets.UTF_8), unsigned.toByteArray()}) {
      Result result = upload(session, file);
      assertEquals("/licenses", header("Location", result));
      assertEquals("The license file is not valid.", Helpers.flash(result).get("error"));
    }
    // A post with no file part gets a message of its own.
    assertEquals("Please choose a license file.", Helpers.flash(post("/licenses", session)).get("error"));
    assertEquals(0, License.find.findCount());
    assertEquals(0, Event.find.where().eq("type", EventType.LICENSE_UPLOAD).findCount());
  }

  /** Posts the bytes as the multipart field "file", as the page's upload form does. */
  private static Result upload(String session, byte[] file) throws Exception {
    // The body is one multipart part named file, opened by --XyZ and closed by --XyZ--, with CRLF
    // line ends as multipart form data requires.
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"license.lic\"\r\n"
        + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
    body.write(file);
    body.write("\r\n--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
    // Play's byte[] route sends application/octet-stream: this writeable names the multipart type.
    Writeable<byte[]> multipart = new Writeable<byte[]>(new AbstractFunction1<byte[], byte[]>() {
      public byte[] apply(byte[] bytes) {
        return bytes;
      }
    }, Option.apply("multipart/form-data; boundary=XyZ"));
    // route returns an optional future; get assumes the route exists, and Await waits at most 10
    // seconds for the result.
    final play.api.mvc.Result result = Await.result(play.api.test.Helpers.route(
        request("POST", "/licenses", session).getWrappedRequest(), body.toByteArray(), multipart).get(), Duration.create(10, "s"));
    // Wraps the Scala result so that Helpers.header and Helpers.flash can read it like any other
    // Java result.
    return new Result() {
      public play.api.mvc.Result toScala() {
        return result;
      }
    };
  }
}
