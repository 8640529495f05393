/*
 * Checks LDAP domain settings against an in-memory directory that is started fresh for each test
 * and shut down after it. The tests cover testing and saving a domain, refusing one without a
 * password or default role, and mapping directory groups to roles. The directory holds one person,
 * dev, who belongs to two groups, developers and testers. postDomain() sends the domain form
 * pointing at this directory with the admin bind credentials.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.status;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;

import models.LdapDomain;
import models.LdapGroupRole;
import models.Role;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import play.mvc.Result;

import testsupport.LicenseServerTest;

/** Job 15: LDAP domains against a real directory (UnboundID in-memory server) and group-to-role mappings. */
public class LdapControllerTest extends LicenseServerTest {

  private static final String BASE = "dc=example,dc=com";
  private static final String DEVELOPERS = "cn=developers,ou=Groups," + BASE;

  /**
   * Rebuilt for each test, so no entry or mapping carries over between tests.
   */
  private InMemoryDirectoryServer directory;
  private String url;

  @Before
  public void startDirectory() throws Exception {
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
    config.addAdditionalBindCredentials("cn=admin," + BASE, "secret");
    // Port 0 lets the system choose a free port; url is then built from the port actually bound
    // once listening starts.
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
    directory = new InMemoryDirectoryServer(config);
    // The base entry must exist before the People and Groups units, and those before the entries
    // under them.
    directory.add("dn: " + BASE, "objectClass: domain", "dc: example");
    directory.add("dn: ou=People," + BASE, "objectClass: organizationalUnit", "ou: People");
    directory.add("dn: ou=Groups," + BASE, "objectClass: organizationalUnit", "ou: Groups");
    directory.add("dn: uid=dev,ou=People," + BASE, "objectClass: inetOrgPerson", "uid: dev", "cn: Dev", "sn: Dev",
        "userPassword: devpass");
    directory.add("dn: " + DEVELOPERS, "objectClass: groupOfUniqueNames", "cn: developers",
        "uniqueMember: uid=dev,ou=People," + BASE);
    directory.add("dn: cn=testers,ou=Groups," + BASE, "objectClass: groupOfUniqueNames", "cn: testers",
        "uniqueMember: uid=dev,ou=People," + BASE);
    directory.startListening();
    url = "ldap://127.0.0.1:" + directory.getListenPort();
  }

  @After
  public void stopDirectory() {
    directory.shutDown(true);
  }

  /**
   * Sends the form with an empty id, which the tests use for a new domain.
   */
  private Result postDomain(String path, String session, String password, String roleId) {
    return postDomain(path, session, "", password, roleId);
  }

  /**
   * Posts the full domain form, in which only id, password and default role vary. The user and
   * group DNs are given relative to the base DN.
   */
  private Result postDomain(String path, String session, String id, String password, String roleId) {
    return post(path, session, "id", id, "name", "Example", "url", url, "username", "cn=admin," + BASE, "password", password,
        "baseDN", BASE, "defaultRole.id", roleId, "userDN", "ou=People", "groupDN", "ou=Groups",
        "userAttribute", "(&(objectClass=inetOrgPerson)(uid={}))", "groupAttribute", "cn", "memberAttribute", "(uniqueMember={0})");
  }

  @Test
  public void domainIsTestedAndSaved() throws Exception {
    String session = adminSession();
    // The bind with the admin's password succeeds, and the bind with a wrong password fails.
    assertTrue(contentAsString(postDomain("/ldap/test", session, "secret", "1")).contains("Connection succeeded."));
    assertTrue(contentAsString(postDomain("/ldap/test", session, "wrong", "1")).contains("Connection failed."));
    assertEquals(303, status(postDomain("/ldap", session, "secret", "1")));
    LdapDomain domain = LdapDomain.find.all().get(0);
    // The password is stored as posted, and role id 1 resolves to Administrator.
    assertEquals("secret", domain.getPassword());
    assertEquals("Administrator", domain.getDefaultRole().getName());
    assertTrue(contentAsString(get("/ldap", session)).contains(url));
    // an edit without a password keeps, and tests with, the stored one
    String id = String.valueOf(domain.id);
    // With the domain's id and an empty password, both the test and the save use the stored
    // password.
    assertTrue(contentAsString(postDomain("/ldap/test", session, id, "", "1")).contains("Connection succeeded."));
    assertEquals(303, status(postDomain("/ldap", session, id, "", "1")));
    assertEquals("secret", LdapDomain.find.byId(domain.id).getPassword());
  }

  @Test
  public void newDomainWithoutPasswordOrDefaultRoleIsRefused() throws Exception {
    String session = adminSession();
    // A new domain with no password, or with no default role, is refused with 400, and nothing is
    // saved.
    Result noPassword = postDomain("/ldap", session, "", "1");
    assertEquals(400, status(noPassword));
    assertTrue(contentAsString(noPassword).contains("This field is required"));
    Result noRole = postDomain("/ldap", session, "secret", "");
    assertEquals(400, status(noRole));
    assertTrue(contentAsString(noRole).contains("This field is required"));
    assertEquals(0, LdapDomain.find.findCount());
  }

  @Test
  public void directoryGroupsAreMappedToRolesAndGoWithTheDomain() throws Exception {
    String session = adminSession();
    postDomain("/ldap", session, "secret", "1");
    LdapDomain domain = LdapDomain.find.all().get(0);
    String page = contentAsString(get("/ldap/" + domain.id, session));
    // The domain page lists both directory groups as options, read from the directory.
    assertTrue(page, page.contains(">developers</option>") && page.contains(">testers</option>"));

    // The mapping is posted with the group's full DN and stored under its name, developers.
    assertEquals(200, status(post("/ldap/groups", session, "domainId", String.valueOf(domain.id), "group", DEVELOPERS, "role", "1")));
    LdapGroupRole mapping = LdapGroupRole.find.all().get(0);
    assertEquals("developers", mapping.getGroupName());
    assertEquals("Administrator", mapping.getRole().getName());

    // A second role is created so the mapping can be changed to a role other than Administrator.
    Role viewers = new Role();
    viewers.setName("Viewers");
    viewers.save();
    assertEquals(200, status(post("/ldap/groups/" + mapping.id, session, "role", String.valueOf(viewers.id))));
    assertEquals("Viewers", LdapGroupRole.find.byId(mapping.id).getRole().getName());

    assertEquals(200, status(post("/ldap/groups/" + mapping.id + "/delete", session)));
    assertNull(LdapGroupRole.find.byId(mapping.id));

    post("/ldap/groups", session, "domainId", String.valueOf(domain.id), "group", "cn=testers,ou=Groups," + BASE, "role", "1");
    // Deleting the domain also removes the testers mapping made just before.
    assertEquals(303, status(post("/ldap/" + domain.id + "/delete", session)));
    assertEquals(0, LdapDomain.find.findCount());
    assertEquals(0, LdapGroupRole.find.findCount());
  }
}
