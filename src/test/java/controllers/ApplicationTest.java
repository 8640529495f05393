package controllers;

import static org.junit.Assert.assertEquals;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.header;
import static play.test.Helpers.status;

import org.junit.Test;

import play.mvc.Result;

import testsupport.LicenseServerTest;

public class ApplicationTest extends LicenseServerTest {

  @Test
  public void startsWithItsSchemaAndAnswersTheVersion() {
    Result result = get("/version", null);
    assertEquals(200, status(result));
    assertEquals("3.0.0", contentAsString(result));
  }

  @Test
  public void sendsEveryPageToActivationUntilActivated() {
    Result result = get("/", null);
    assertEquals(303, status(result));
    assertEquals("/activation", header("Location", result));
  }
}
