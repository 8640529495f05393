/*
 * Hand-written reverse router: one static instance per controller whose methods return Play Call
 * objects holding the HTTP method and URL of each action. Paths go through url, which joins them
 * to the router prefix; path values are encoded by segment, and query strings are built by query,
 * which drops null values. Arguments equal to a route default are turned into null first, either
 * through emptyToNull or through explicit checks, so they are left out of the URL.
 */
package controllers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import play.api.mvc.Call;
import play.utils.UriEncoding;

import unnamed.Routes$;

/**
 * The reverse router: for each controller, the URL and method of each routed action, under the
 * router's prefix. Query parameters equal to their route default are left out.
 */
public class routes {

  public static final ReverseAccessGroups AccessGroups = new ReverseAccessGroups();
  public static final ReverseAccessTokens AccessTokens = new ReverseAccessTokens();
  public static final ReverseActivation Activation = new ReverseActivation();
  public static final ReverseApplication Application = new ReverseApplication();
  public static final ReverseAssets Assets = new ReverseAssets();
  public static final ReverseCharts Charts = new ReverseCharts();
  public static final ReverseClientActivation ClientActivation = new ReverseClientActivation();
  public static final ReverseDashboard Dashboard = new ReverseDashboard();
  public static final ReverseEvents Events = new ReverseEvents();
  public static final ReverseLdapController LdapController = new ReverseLdapController();
  public static final ReverseLicenseServerUsers LicenseServerUsers = new ReverseLicenseServerUsers();
  public static final ReverseLicenses Licenses = new ReverseLicenses();
  public static final ReversePermissions Permissions = new ReversePermissions();
  public static final ReverseRebelUsers RebelUsers = new ReverseRebelUsers();
  public static final ReverseReports Reports = new ReverseReports();
  public static final ReverseRequestHeaders RequestHeaders = new ReverseRequestHeaders();
  public static final ReverseSettingsController SettingsController = new ReverseSettingsController();
  public static final ReverseTickets Tickets = new ReverseTickets();

  private static Call get(String path) {
    return new Call("GET", url(path));
  }

  private static Call post(String path) {
    return new Call("POST", url(path));
  }

  private static String url(String path) {
    // The prefix is read from the Scala Routes object's singleton on each call, so every URL built
    // here follows the router's current prefix.
    String prefix = Routes$.MODULE$.prefix();
    // With prefix "/" and path "licenses" the result is "/licenses"; with prefix "/ls" it is
    // "/ls/licenses"; an empty path gives the prefix alone, as used by the dashboard.
    return path.isEmpty() ? prefix : prefix + (prefix.endsWith("/") ? "" : "/") + path;
  }

  private static String segment(String value) {
    // Percent-encodes characters that are not allowed inside a single path segment, including "/",
    // so a value such as a token cannot add extra path levels.
    return UriEncoding.encodePathSegment(value, "utf-8");
  }

  /**
   * Appends the query parameters given as name/value pairs, skipping those whose value is null.
   */
  private static String query(String path, Object... pairs) {
    // pairs must alternate name and value and have an even length, or the pairs[i + 1] read goes
    // out of bounds.
    StringBuilder url = new StringBuilder(path);
    for (int i = 0; i < pairs.length; i += 2) {
      if (pairs[i + 1] != null) {
        try {
          // The first appended parameter opens with "?" and later ones with "&"; names are
          // appended as given, while values pass through URLEncoder, which turns a space into "+".
          // Example: "/events" with page 2, sortBy null and order "asc" gives
          // "/events?page=2&order=asc".
          url.append(url.indexOf("?") < 0 ? "?" : "&").append(pairs[i]).append('=')
              .append(URLEncoder.encode(pairs[i + 1].toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
          // The Java platform always supports UTF-8, so this branch is not reached in practice.
          throw new IllegalStateException(e);
        }
      }
    }
    return url.toString();
  }

  private static String emptyToNull(String value) {
    // An empty string counts as absent, so the ALL view's empty urlPart adds no view parameter.
    return "".equals(value) ? null : value;
  }

  public static class ReverseAccessGroups {
    public Call getGroup(long id) { return get("groups/" + id + "/page"); }
  }

  public static class ReverseAccessTokens {
    public Call save() { return post("groups"); }
    public Call sendToken() { return post("groups/send"); }
    public Call ajaxUpdateName(long id) { return post("groups/" + id + "/name"); }
    public Call ajaxUpdateSettings(long id) { return post("groups/" + id + "/settings"); }
    public Call ajaxIpRestrictionsPopup(long id) { return get("groups/" + id + "/settings"); }
    public Call regenerate(long id) { return post("groups/" + id + "/regenerate"); }
    public Call delete(long id) { return post("groups/" + id + "/delete"); }
  }

  public static class ReverseActivation {
    public Call index() { return get("activation"); }
    public Call activateOnline() { return post("activation"); }
    public Call offline() { return get("activation/offline"); }
    public Call activateOffline() { return post("activation/offline"); }
    public Call createAdmin() { return get("activation/admin"); }
    public Call saveAdmin() { return post("activation/admin"); }
  }

  public static class ReverseApplication {
    public Call version() { return get("version"); }
    public Call login() { return get("login"); }
    public Call authenticate() { return post("login"); }
    public Call logout() { return get("logout"); }
    public Call shutdown() { return get("shutdown"); }
  }

  public static class ReverseAssets {
    public Call at(String file) { return get("assets/" + file); }
  }

  public static class ReverseCharts {
    /**
     * A null product leaves the bare "charts/seats" URL with no query string.
     */
    public Call usageHistory(String product) { return new Call("GET", query(url("charts/seats"), "product", product)); }
    public Call timeSaved(String product) { return new Call("GET", query(url("charts/timesaved"), "product", product)); }
    public Call getSeatsInUseSeries() { return get("charts/seats/series"); }
    public Call getTimeSavedSeries() { return get("charts/timesaved/series"); }
    public Call getSeatsInUseSeriesCSV() { return get("charts/seats/csv"); }
    public Call getTimeSavedSeriesCSV() { return get("charts/timesaved/csv"); }
  }

  public static class ReverseClientActivation {
    /**
     * Each value is encoded as its own segment, so the URL always has exactly two levels after
     * "activate".
     */
    public Call activate(String token, String guid) { return get("activate/" + segment(token) + "/" + segment(guid)); }
  }

  public static class ReverseDashboard {
    public Call index() { return get(""); }
  }

  public static class ReverseEvents {
    public Call index() { return get("events"); }
    public Call index(int page, String sortBy, String order) {
      // Page 0, sortBy "createdAt" and order "desc" are treated as defaults and left out; index(0,
      // "createdAt", "asc") gives "events?order=asc".
      return new Call("GET", query(url("events"), "page", page == 0 ? null : page,
          "sortBy", "createdAt".equals(sortBy) ? null : sortBy, "order", "desc".equals(order) ? null : order));
    }
  }

  public static class ReverseLdapController {
    public Call index() { return get("ldap"); }
    public Call newDomain() { return get("ldap/new"); }
    public Call edit(long id) { return get("ldap/" + id); }
    public Call delete(long id) { return post("ldap/" + id + "/delete"); }
    public Call saveDomain() { return post("ldap"); }
    public Call testConnection() { return post("ldap/test"); }
    public Call saveGroup() { return post("ldap/groups"); }
    public Call deleteGroup(long id) { return post("ldap/groups/" + id + "/delete"); }
    public Call updateGroup(long id) { return post("ldap/groups/" + id); }
  }

  public static class ReverseLicenseServerUsers {
    public Call index() { return get("webusers"); }
    public Call create() { return get("webusers/new"); }
    public Call edit(long id) { return get("webusers/" + id); }
    public Call save() { return post("webusers"); }
    public Call update(long id) { return post("webusers/" + id); }
    public Call delete(long id) { return post("webusers/" + id + "/delete"); }
    public Call settings() { return get("profile"); }
    public Call regenerateApiKey() { return post("profile/apikey"); }
    public Call changePassword() { return post("profile/password"); }
    public Call saveExpirationNotification() { return post("profile/notifications"); }
  }

  public static class ReverseLicenses {
    public Call index() { return get("licenses"); }
    public Call upload() { return post("licenses"); }
    public Call delete(long id) { return post("licenses/" + id + "/delete"); }
  }

  public static class ReversePermissions {
    public Call index() { return get("permissions"); }
    public Call create() { return get("permissions/new"); }
    public Call save() { return post("permissions"); }
    public Call updatePermission() { return post("permissions/update"); }
    public Call ajaxUpdate(long id) { return post("permissions/" + id); }
    public Call delete(long id) { return post("permissions/" + id + "/delete"); }
  }

  public static class ReverseRebelUsers {
    public Call groups() { return get("groups"); }
    /**
     * list("offline") gives "users?view=offline", while list("") and list(null) both give plain
     * "users".
     */
    public Call list(String view) { return new Call("GET", query(url("users"), "view", emptyToNull(view))); }
    public Call blockUser(long id, String viewId) {
      // The view id travels as a query parameter, so the controller can redirect back to the same
      // list view after blocking.
      return new Call("POST", query(url("users/" + id + "/block"), "viewId", emptyToNull(viewId)));
    }
    public Call unblockUser(long id, String viewId) {
      return new Call("POST", query(url("users/" + id + "/unblock"), "viewId", emptyToNull(viewId)));
    }
  }

  public static class ReverseReports {
    public Call roi() { return get("roi"); }
    public Call saveRoiCalculator() { return post("roi"); }
  }

  public static class ReverseRequestHeaders {
    public Call getHeaders() { return get("headers"); }
  }

  public static class ReverseSettingsController {
    public Call smtpIndex() { return get("settings/mail"); }
    public Call smtpSave() { return post("settings/mail"); }
    public Call smtpReset() { return post("settings/mail/reset"); }
    public Call smtpTestConnection() { return post("settings/mail/test"); }
    public Call ztTestConnection() { return post("settings/mail/hosted/test"); }
    public Call ztServiceSelected() { return post("settings/mail/hosted"); }
    public Call ipRestrictionsIndex() { return get("settings/ip"); }
    public Call ipRestrictionsUpdate() { return post("settings/ip"); }
    public Call ipRestrictionsEdit(String subnetMask, String oldSubnetMask) {
      // Both masks go through query, so a null mask is left out and a non-null one is URL-encoded.
      return new Call("GET", query(url("settings/ip/edit"), "subnetMask", subnetMask, "oldSubnetMask", oldSubnetMask));
    }
    public Call ipRestrictionsAdd() { return get("settings/ip/new"); }
    public Call ipRestrictionsDelete(String subnet) {
      return new Call("POST", query(url("settings/ip/delete"), "subnet", subnet));
    }
    public Call miscSettingsIndex() { return get("settings/misc"); }
    public Call miscSettingsSave() { return post("settings/misc"); }
    public Call databaseBackup() { return get("settings/backup"); }
    public Call doDatabaseBackup() { return post("settings/backup"); }
    public Call doDatabaseExport() { return post("settings/export"); }
  }

  public static class ReverseTickets {
    public Call index() { return get("support"); }
    public Call submit() { return post("support"); }
    /**
     * The file name is encoded as a single segment, so a name containing "/" cannot point outside
     * "support/logs".
     */
    public Call serveFile(String name) { return get("support/logs/" + segment(name)); }
  }
}
