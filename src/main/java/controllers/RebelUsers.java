/*
 * Serves the groups page, the filtered list of IDE-client users, and blocking and unblocking of
 * those users. list reads the time saved per user and the newest lease of each client with raw
 * SQL, then loads those leases newest first and filters each one by group or license type,
 * product, seat pool and view. It groups the surviving leases by user, wraps each group in a
 * RebelUserDto with the user's saved total, and sorts users by their last timestamp, newest first.
 * Block and unblock change the user's active flag, record an event and redirect back to the list
 * with the same view id.
 */
package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlRow;
import com.google.common.primitives.Longs;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.dto.RebelUserDto;
import com.talnolio.ls.events.EventRecorder;
import com.talnolio.ls.security.PermissionRequired;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import models.AccessGroup;
import models.EventType;
import models.Lease;
import models.License;
import models.Permission;
import models.Product;
import models.RebelUser;
import models.SeatPoolType;
import models.SeatReservation;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.Form;
import play.mvc.Result;

import views.html.groups.GroupsPage;
import views.html.groups.UsersPage;

/**
 * Groups page and the list of IDE-client users (rebel users), with block and unblock.
 */
public class RebelUsers extends BaseController {

  private static final Logger log = LoggerFactory.getLogger(RebelUsers.class);

  /**
   * Variants of the users list, selected by the "view" query parameter (urlPart).
   */
  public enum UserView {
    /**
     * ALL uses an empty urlPart, showOffline false and showActions true; OFFLINE is selected by
     * "offline" and reverses both flags.
     */
    ALL("", "All users", false, true),
    OFFLINE("offline", "Offline users", true, false);

    public final String urlPart;
    public final String label;
    public final boolean showOffline;
    public final boolean showActions;

    UserView(String urlPart, String label, boolean showOffline, boolean showActions) {
      this.urlPart = urlPart;
      this.label = label;
      this.showOffline = showOffline;
      this.showActions = showActions;
    }
  }

  @PermissionRequired(Permission.MANAGE_GROUPS_V2)
  public static Result groups() {
    return ok(GroupsPage.instance.render(Form.form(AccessGroup.class), AccessGroup.allActive(), License.isFloatingLicenseUploaded(), License.isManagedLicenseUploaded(), License.getProductsWithUploadedLicenses()));
  }

  /**
   * One row per rebel user, listing the latest lease of each of its clients. Query parameters:
   * groupId (a group id; zero or negative = minus a license type code), product, seatPool.
   */
  @SubjectPresent
  public static Result list(String view) {
    // Any value that matches no urlPart, including null, falls back to ALL; equals is called on
    // urlPart, so a null view cannot throw here.
    UserView userView = UserView.ALL;
    for (UserView v : UserView.values()) {
      if (v.urlPart.equals(view)) userView = v;
    }
    String groupParam = request().getQueryString("groupId");
    // Longs.tryParse gives null for text that is not a number, so a malformed groupId turns off
    // the group filter instead of failing.
    Long groupId = StringUtils.isBlank(groupParam) ? null : Longs.tryParse(groupParam);
    // A zero or negative id stands for a license type code: groupId -2 becomes
    // LicenseType.fromCode(2), and groupId 0 becomes fromCode(0).
    LicenseType licenseType = groupId != null && groupId <= 0 ? LicenseType.fromCode((int) -groupId) : null;
    // EnumUtils.getEnum returns null for a missing or unknown name, and a null product or seat
    // pool disables that filter.
    Product product = EnumUtils.getEnum(Product.class, request().getQueryString("product"));
    SeatPoolType seatPool = EnumUtils.getEnum(SeatPoolType.class, request().getQueryString("seatPool"));

    Map<Long, Long> timeSaved = new HashMap<>();
    // Saved time per user is the sum of redeploys × duration over all statistics rows of all its
    // clients; a user with no rows is absent from the map and gets 0 below.
    for (SqlRow row : Ebean.createSqlQuery("SELECT rc.rebel_user_id AS user_id, SUM(s.redeploys * s.duration) AS saved"
        + " FROM statistics s JOIN rebel_client rc ON rc.id = s.rebel_id GROUP BY rc.rebel_user_id").findList()) {
      timeSaved.put(row.getLong("user_id"), row.getLong("saved"));
    }
    List<Object> latestLeaseIds = new ArrayList<>();
    // The highest lease id per rebel client stands for that client's latest lease, so each client
    // contributes at most one lease to the list.
    for (SqlRow row : Ebean.createSqlQuery("SELECT MAX(id) AS id FROM lease GROUP BY rebel_id").findList()) {
      latestLeaseIds.add(row.getLong("id"));
    }
    // An empty id list skips the query, because an idIn with no ids would otherwise be sent; with
    // no leases the page shows no users.
    List<Lease> leases = latestLeaseIds.isEmpty() ? new ArrayList<Lease>()
        : Ebean.find(Lease.class).where().idIn(latestLeaseIds).order().desc("id").findList();

    // The LinkedHashMap keeps users in the order of their first matching lease, which is the
    // highest id because leases come sorted by id descending.
    Map<Long, List<Lease>> leasesByUser = new LinkedHashMap<>();
    for (Lease lease : leases) {
      RebelUser user = lease.getRebel().getRebelUser();
      AccessGroup group = lease.getToken().getGroup();
      Product leaseProduct = lease.getToken().getProduct();
      // With groupId 5 only leases whose token group has id 5 pass; with a non-positive groupId
      // the lease's group counts as LS_MANAGED or LS_FLOATING and must equal licenseType. The seat
      // pool filter needs the product to be in the pool and the user's RebelSuite use to match
      // whether the pool is RebelSuite, and the OFFLINE view keeps only leases flagged offline for
      // charts.
      boolean matches = (groupId == null || (groupId <= 0 ? licenseType == (group.isUsingManagedLicense() ? LicenseType.LS_MANAGED : LicenseType.LS_FLOATING) : groupId.equals(group.getId())))
          && (product == null || product == leaseProduct)
          && (seatPool == null || (seatPool.getProducts().contains(leaseProduct) && user.isUsingRebelSuite() == (seatPool == SeatPoolType.RebelSuite)))
          && (userView != UserView.OFFLINE || new RebelUserDto.LeaseInfo(lease).isOfflineForCharts());
      if (!matches) continue;
      // A user gets a list only when at least one of its leases matches, so users whose leases are
      // all filtered out get no row.
      if (!leasesByUser.containsKey(user.getId())) leasesByUser.put(user.getId(), new ArrayList<Lease>());
      leasesByUser.get(user.getId()).add(lease);
    }

    List<RebelUserDto> users = new ArrayList<>();
    for (List<Lease> userLeases : leasesByUser.values()) {
      // Every lease in the list belongs to the same user, so the first one is enough to reach it.
      RebelUser user = userLeases.get(0).getRebel().getRebelUser();
      Long saved = timeSaved.get(user.getId());
      users.add(new RebelUserDto(user, userLeases, saved == null ? 0 : saved));
    }
    Collections.sort(users, new Comparator<RebelUserDto>() {
      @Override
      public int compare(RebelUserDto a, RebelUserDto b) {
        // The arguments are passed as (b, a) to sort newest last timestamp first; Long.compare
        // also avoids the overflow that subtracting two longs could cause.
        return Long.compare(b.getLastTimestamp(), a.getLastTimestamp());
      }
    });
    return ok(UsersPage.instance.render(users, AccessGroup.allActive(), groupId, product, seatPool, licenseType, userView));
  }

  /**
   * Blocks the user from licensing and frees its seat.
   */
  @PermissionRequired(Permission.MANAGE_USERS_V2)
  public static Result blockUser(long id, String viewId) {
    // RebelUser.get can return null for an unknown id, which is answered with a flash error, not
    // an exception.
    RebelUser user = RebelUser.get(id);
    if (user == null) {
      flash("error", "User not found.");
      return redirect(routes.RebelUsers.list(viewId));
    }
    // The inactive flag is saved first, and then the user's seat reservations and leases are
    // deactivated, which frees the seat the user held.
    user.setActive(false);
    user.save();
    SeatReservation.deactivateForUser(user);
    Lease.deactivateForUser(user);
    // Blocking is recorded with the event type REBEL_USER_REMOVAL.
    EventRecorder.record(EventType.REBEL_USER_REMOVAL, getCurrentUser(), user);
    log.info("Rebel user {} was blocked.", user.getEmail());
    flash("success", "User blocked.");
    return redirect(routes.RebelUsers.list(viewId));
  }

  @PermissionRequired(Permission.MANAGE_USERS_V2)
  public static Result unblockUser(long id, String viewId) {
    RebelUser user = RebelUser.get(id);
    if (user == null) {
      flash("error", "User not found.");
      return redirect(routes.RebelUsers.list(viewId));
    }
    // Unblocking only sets the user active again; the reservations and leases deactivated when the
    // user was blocked are not touched here.
    user.setActive(true);
    user.save();
    EventRecorder.record(EventType.REBEL_USER_UNBLOCK, getCurrentUser(), user);
    log.info("Rebel user {} was unblocked.", user.getEmail());
    flash("success", "User unblocked.");
    return redirect(routes.RebelUsers.list(viewId));
  }
}
