package testsupport;

import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;
import com.talnolio.licensing.UserLicense;
import com.talnolio.licensing.license.LicenseData;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.core.ActivationStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.AccessGroup;
import models.AccessToken;
import models.License;
import models.Product;
import models.LicenseServerUser;
import models.Permission;
import models.Role;
import models.SeatPoolType;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.mindrot.jbcrypt.BCrypt;

import play.libs.Json;
import play.mvc.Result;
import play.test.FakeApplication;
import play.test.FakeRequest;
import play.test.Helpers;

/**
 * Runs each test against the application started in Play's test mode on a fresh data directory, so
 * Liquibase creates a new database every time.
 */
public abstract class LicenseServerTest {

  protected FakeApplication app;
  protected File dataDir;

  @Before
  public void startApp() throws Exception {
    // The misc settings an earlier test's database left in the cache are dropped.
    Method clearCache = RuntimeSettings.class.getDeclaredMethod("clearCache");
    clearCache.setAccessible(true);
    clearCache.invoke(null);
    dataDir = Files.createTempDirectory("ls-test").toFile();
    Map<String, Object> conf = new HashMap<String, Object>();
    conf.put("rebel.ls.dataDir", dataDir.getPath());
    conf.put("rebel.ls.internal.dbUrl", dataDir + "/db/ls-db");
    conf.put("db.default.url", "jdbc:h2:file:" + dataDir + "/db/ls-db");
    app = Helpers.fakeApplication(conf);
    Helpers.start(app);
  }

  @After
  public void stopApp() {
    Helpers.stop(app);
    FileUtils.deleteQuietly(dataDir);
  }

  /** Stores the activation details a passed activation check leaves. */
  protected static void activate() throws IOException {
    ActivationStore.saveActivation("Ann", "Lee", "ann@example.com", "Example Org");
  }

  /** Activates, creates the first administrator through the admin form and returns its session token. */
  protected static String adminSession() throws IOException {
    activate();
    Result result = post("/activation/admin", null, "email", "ann@example.com", "password", "secret", "confirmPassword", "secret");
    return Helpers.session(result).get("email");
  }

  /** Creates an active group through the models with one active token for each product. */
  protected static AccessGroup group(String name, LicenseType type, Product... products) {
    AccessGroup group = new AccessGroup();
    group.setName(name);
    group.setLicenseType(type.getCode());
    group.generateAuthToken();
    for (Product product : products) {
      AccessToken token = new AccessToken();
      token.setProduct(product);
      token.setActive(true);
      group.getTokens().add(token);
    }
    group.save();
    return group;
  }

  /**
   * Posts an IDE client's request (the group's token and first product, the client's GUID and
   * e-mail, then the extra name/value pairs) and returns the answer's JSON status code.
   */
  protected static String client(String path, AccessGroup group, String guid, String email, String... more) {
    return json(path, group, guid, email, more).get("statusCode").asText();
  }

  /** As client(..), returning the whole JSON answer. */
  protected static JsonNode json(String path, AccessGroup group, String guid, String email, String... more) {
    List<String> fields = new ArrayList<String>(Arrays.asList("token", group.getAuthToken(), "guid", guid,
        "product", group.getTokens().get(0).getProduct().name(), "definedUserId", email,
        "clientTime", String.valueOf(System.currentTimeMillis()), "username", "dev", "rebelVersion", "7.0"));
    fields.addAll(Arrays.asList(more));
    return Json.parse(Helpers.contentAsString(post(path, null, fields.toArray(new String[0]))));
  }

  /** Logs in through the login form and returns the session token (null when refused). */
  protected static String login(String email, String password) {
    return Helpers.session(post("/login", null, "email", email, "password", password)).get("email");
  }

  /** Stores a web user with password "secret" and a new role of that name holding the permissions. */
  protected static LicenseServerUser storeUser(String email, String roleName, Permission... permissions) {
    Role role = new Role();
    role.setName(roleName);
    role.setPermissions(Arrays.asList(permissions));
    role.save();
    LicenseServerUser user = new LicenseServerUser();
    user.setEmail(email);
    user.setPassword(BCrypt.hashpw("secret", BCrypt.gensalt()));
    user.setRole(role);
    user.save();
    return user;
  }

  protected static Result get(String path, String session) {
    return Helpers.route(request("GET", path, session));
  }

  /** Posts the name/value pairs as a url-encoded form. */
  protected static Result post(String path, String session, String... fields) {
    Map<String, String> form = new HashMap<String, String>();
    for (int i = 0; i < fields.length; i += 2) {
      form.put(fields[i], fields[i + 1]);
    }
    return Helpers.route(request("POST", path, session).withFormUrlEncodedBody(form));
  }

  protected static FakeRequest request(String method, String path, String session) {
    FakeRequest request = new FakeRequest(method, path);
    return session == null ? request : request.withSession("email", session);
  }

  /**
   * Stores a licence as an accepted upload would: the licence's properties read through the
   * project's LicenseData and License. The data carries no signature; nothing here verifies it.
   */
  protected static License storeLicense(LicenseType type, SeatPoolType pool, int seats) throws IOException {
    Map<String, Object> properties = new HashMap<String, Object>();
    properties.put("Product", pool.name());
    properties.put("managed", String.valueOf(type == LicenseType.LS_MANAGED));
    properties.put("Seats", String.valueOf(seats));
    properties.put("Name", "Ann Lee");
    properties.put("Organization", "Example Org");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(properties);
    License license = License.fromLicenseData(new LicenseData(new UserLicense(bytes.toByteArray(), new byte[0])));
    license.save();
    return license;
  }

  protected static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /** Port of the vendor stand-in, the JVM's HTTP proxy once startStandIn ran. */
  protected static int standInPort;

  /** Starts stubs/vendor_backend.py on a free port and makes it the HTTP proxy; call before the app starts. */
  protected static Process startStandIn(File dir) throws Exception {
    standInPort = freePort();
    Process process = new ProcessBuilder("python3", "stubs/vendor_backend.py", String.valueOf(standInPort), dir.getPath())
        .inheritIO().start();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(standInPort));
    for (int i = 0; i < 100; i++) {
      try (Socket socket = new Socket("127.0.0.1", standInPort)) {
        return process;
      } catch (IOException notYet) {
        Thread.sleep(100);
      }
    }
    throw new IllegalStateException("stand-in did not start");
  }

  /** The records the stand-in keeps, as JSON text. */
  protected static String standInReceived() throws IOException {
    return IOUtils.toString(new URL("http://127.0.0.1:" + standInPort + "/__received"), "UTF-8");
  }
}
