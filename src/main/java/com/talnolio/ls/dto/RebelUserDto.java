/*
 * Builds one row of the users list from a user and its leases. Each lease is wrapped in a
 * LeaseInfo, in input order. The constructor picks the client with the latest last-active time,
 * and the name, IP and last-active getters read from that client. Time saved is kept in seconds
 * and shown in hours.
 */
package com.talnolio.ls.dto;

import com.talnolio.ls.util.CalendarFormatter;
import com.talnolio.ls.util.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import models.AccessGroup;
import models.Lease;
import models.Product;
import models.RebelClient;
import models.RebelUser;

/**
 * One row of the IDE-client users list: a rebel user, the latest lease of each of its clients,
 * and the time its redeploys saved (seconds).
 */
public class RebelUserDto {

  private final RebelUser user;
  private final RebelClient lastClient;
  private final long timeSaved;
  public final List<LeaseInfo> leases = new ArrayList<>();

  /** leases must not be empty. */
  public RebelUserDto(RebelUser user, List<Lease> leases, long timeSaved) {
    this.user = user;
    this.timeSaved = timeSaved;
    // leases.get(0) throws IndexOutOfBoundsException on an empty list. Because the comparison is
    // strict, on a tie the earlier lease's client stays. For example, clients active at 1000 ms,
    // 2000 ms and 2000 ms give the second one.
    RebelClient last = leases.get(0).getRebel();
    for (Lease lease : leases) {
      this.leases.add(new LeaseInfo(lease));
      if (millis(lease.getRebel().getLastActiveAt()) > millis(last.getLastActiveAt())) {
        last = lease.getRebel();
      }
    }
    this.lastClient = last;
  }

  /**
   * A null date counts as 0 ms, so any client with a date beats one that has none.
   */
  private static long millis(Date date) {
    return date == null ? 0 : date.getTime();
  }

  public Long getId() {
    return user.getId();
  }

  public String getEmail() {
    return user.getEmail();
  }

  /** The OS user name of the most recently active client; may be null. */
  public String getName() {
    return lastClient.getUsername();
  }

  public String getMailForCharts() {
    // Falls back to the last client's OS user name when the user has no e-mail; the result can
    // still be null.
    return user.getEmail() != null ? user.getEmail() : getName();
  }

  public LeaseInfo getFirstLease() {
    // This is the LeaseInfo of the first lease passed to the constructor.
    return leases.get(0);
  }

  public long getTimeSaved() {
    return timeSaved;
  }

  /** E.g. 5400 seconds give "1.5 h". */
  public String getFormattedTimeSaved() {
    // Locale.ENGLISH keeps a decimal point in every locale. Short times round down, for example
    // 100 seconds gives "0.0 h".
    return String.format(Locale.ENGLISH, "%.1f h", timeSaved / 3600.0);
  }

  public long getLastTimestamp() {
    // Returns 0 when the last client has no last-active date.
    return millis(lastClient.getLastActiveAt());
  }

  public String getLastActive() {
    return DateFormatter.formatForTitle(lastClient.getLastActiveAt());
  }

  public String getIp() {
    return lastClient.getIp();
  }

  public boolean getIsBlocked() {
    // Blocked is simply the inverse of the user's active flag.
    return !user.isActive();
  }

  public boolean getUsingRebelSuite() {
    return user.isUsingRebelSuite();
  }

  public boolean hasOfflineLease() {
    // Stops at the first lease that was offline and still valid when its LeaseInfo was built.
    for (LeaseInfo lease : leases) {
      if (lease.isOfflineForCharts()) return true;
    }
    return false;
  }

  public boolean hasManagedLease() {
    for (LeaseInfo lease : leases) {
      if (lease.isManaged()) return true;
    }
    return false;
  }

  /**
   * The group, product and offline state of one lease.
   */
  public static class LeaseInfo {

    private final AccessGroup group;
    private final Product product;
    private final Calendar offlineUntil;

    public LeaseInfo(Lease lease) {
      this.group = lease.getToken().getGroup();
      this.product = lease.getToken().getProduct();
      // Set only for an offline lease that is still valid.
      boolean offline = lease.isOffline() && lease.getValidUntil() != null && Calendar.getInstance().before(lease.getValidUntil());
      // The check runs once, at construction, so a lease that expires afterwards still counts as
      // offline here.
      this.offlineUntil = offline ? lease.getValidUntil() : null;
    }

    public String getGroup() {
      return group.getName();
    }

    public String getGroupForCharts() {
      return group.getNameForCharts();
    }

    public Product getProduct() {
      return product;
    }

    /** "managed" or "floating". */
    public String getLicenseType() {
      return group.getLicenseTypeText();
    }

    public boolean isManaged() {
      return group.isUsingManagedLicense();
    }

    public boolean isOfflineForCharts() {
      return offlineUntil != null;
    }

    public String getOfflineUntil() {
      return DateFormatter.formatForTitle(CalendarFormatter.toDate(offlineUntil));
    }
  }
}
