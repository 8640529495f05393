/*
 * Renders the access group page and the request header page and checks their breadcrumb lists. It
 * also checks that the inline ready-handler script on each page is well formed.
 */
package controllers;

import models.Product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import com.talnolio.licensing.LicenseType;

import models.AccessGroup;

import org.junit.Test;

import play.mvc.Result;

import testsupport.LicenseServerTest;

/** Job 24: the pages of the templates under views/html/page. */
public class PageTemplatesTest extends LicenseServerTest {

  @Test
  public void accessGroupAndRequestHeaderPagesShowTheirBreadcrumb() throws Exception {
    String session = adminSession();
    AccessGroup group = group("Team", LicenseType.LS_FLOATING, Product.JRebel);
    Result page = get("/groups/" + group.id + "/page", session);
    assertEquals(200, status(page));
    String html = contentAsString(page);
    assertTrue(html, html.contains("<ul class=\"breadcrumb\">") && html.contains("<li><a href=\"/groups\">Access Groups</a></li>")
        && html.contains("<li><a href=\"/groups/" + group.id + "/page\">Team</a></li>"));
    // An id one past the created group's belongs to no group and answers 404.
    assertEquals(404, status(get("/groups/" + (group.id + 1) + "/page", session)));

    String headers = contentAsString(get("/headers", session));
    assertTrue(headers, headers.contains("<li><a href=\"/headers\">Request Header</a></li>"));

    for (String text : new String[] {html, headers}) {
      // The script is cut from $(document).ready up to the next </script>. If either is missing,
      // indexOf gives -1 and substring throws, failing the test.
      assertScriptCloses(text.substring(text.indexOf("$(document).ready"), text.indexOf("</script>", text.indexOf("$(document).ready"))));
    }
  }

  /** The ready handler's quotes close on their own line, and its braces and parentheses all close. */
  private static void assertScriptCloses(String script) {
    for (String line : script.split("\n")) {
      // Quotes are counted by how much the line shrinks when they are removed. In f('a', 'b') four
      // go and 4 % 2 = 0, so the line passes; a lone ' would leave 1.
      assertEquals(line, 0, (line.length() - line.replace("'", "").length()) % 2);
    }
    // The same removal count is applied to the whole script. In f({a: 1}) one { and one } are
    // removed, so those counts match.
    assertEquals(script, script.length() - script.replace("{", "").length(), script.length() - script.replace("}", "").length());
    assertEquals(script, script.length() - script.replace("(", "").length(), script.length() - script.replace(")", "").length());
  }
}
