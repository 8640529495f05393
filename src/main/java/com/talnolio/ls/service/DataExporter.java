/*
 * Builds one ExportEntities snapshot of the server's state: installation data, web users with ROI
 * settings, active licenses, managed access groups with their active tokens, users holding active
 * managed seats with their clients and seats, and daily redeploy samples. Each section has its own
 * builder that queries the models directly, and the builders share no state apart from the two id
 * formats. Clients and tokens are written under ids such as "#client42" and "#token7". Seats,
 * clients and redeploy samples point back to them through ExportRef values built from the same
 * format and id, so both sides must keep using these constants.
 */
package com.talnolio.ls.service;

import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.core.ActivationCheck;
import com.talnolio.ls.core.ActivationDetails;
import com.talnolio.ls.core.VersionInfo;
import com.talnolio.ls.dto.json.db.export.ExportClient;
import com.talnolio.ls.dto.json.db.export.ExportEntities;
import com.talnolio.ls.dto.json.db.export.ExportGeneralData;
import com.talnolio.ls.dto.json.db.export.ExportGroup;
import com.talnolio.ls.dto.json.db.export.ExportLicense;
import com.talnolio.ls.dto.json.db.export.ExportRedeploys;
import com.talnolio.ls.dto.json.db.export.ExportRef;
import com.talnolio.ls.dto.json.db.export.ExportRoiConfiguration;
import com.talnolio.ls.dto.json.db.export.ExportSeat;
import com.talnolio.ls.dto.json.db.export.ExportToken;
import com.talnolio.ls.dto.json.db.export.ExportUser;
import com.talnolio.ls.dto.json.db.export.ExportWebUser;
import com.talnolio.ls.util.SeatReservationUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import models.AccessGroup;
import models.AccessToken;
import models.InternalStorage;
import models.License;
import models.LicenseServerUser;
import models.RebelClient;
import models.RebelUser;
import models.RedeploysSample;
import models.RoiCalculator;
import models.SeatReservation;

import org.apache.commons.lang3.StringUtils;

public class DataExporter {

  /**
   * Applied with String.format to a numeric id, for example token id 7 becomes "#token7"; the same
   * format is also handed to ExportRef so references match the exported ids.
   */
  private static final String TOKEN_ID_FORMAT = "#token%d";
  private static final String CLIENT_ID_FORMAT = "#client%d";

  /**
   * Each section is built by a separate query pass, in the order shown, and the user section also
   * runs the duplicate-seat step in findActiveManagedReservations.
   */
  public ExportEntities export() {
    ExportEntities exportEntities = new ExportEntities();
    exportEntities.setGeneralData(buildGeneralData());
    exportEntities.setWebUsers(buildWebUsers());
    exportEntities.setLicenses(buildLicenses());
    exportEntities.setGroups(buildGroups());
    exportEntities.setUsers(buildUsers());
    exportEntities.setRedeploys(buildRedeploys());
    return exportEntities;
  }

  /**
   * The reservation list is loaded once and shared by the per-user client and seat builders. Each
   * of those rescans the whole list for every user, so the cost grows with users times
   * reservations.
   */
  private List<ExportUser> buildUsers() {
    List<SeatReservation> activeManagedReservations = findActiveManagedReservations();
    List<ExportUser> users = new ArrayList<ExportUser>();

    for (RebelUser user : distinctUsers(activeManagedReservations)) {
      ExportUser exportUser = new ExportUser();
      exportUser.setEmail(user.getEmail());
      exportUser.setCreatedAt(user.getCreatedAt());
      exportUser.setRebelSuite(user.isUsingRebelSuite());
      exportUser.setClients(buildClients(user, activeManagedReservations));
      exportUser.setSeats(buildSeats(user, activeManagedReservations));
      users.add(exportUser);
    }

    return users;
  }

  /**
   * Keyed by client id, so each client yields at most one seat. If a user has two reservations
   * through client 5, the later one in product order replaces the value, but the LinkedHashMap
   * keeps the position where client 5 was first inserted.
   */
  private List<ExportSeat> buildSeats(RebelUser user, List<SeatReservation> allSeatReservations) {
    Map<Long, ExportSeat> result = new LinkedHashMap<Long, ExportSeat>();
    for (SeatReservation seatReservation : reservationsForUser(user, allSeatReservations)) {
    	ExportSeat exportSeat = buildSeat(seatReservation);
		result.put(seatReservation.getRebelClient().getId(), exportSeat);
    }
    return new ArrayList<ExportSeat>(result.values());
  }

  /**
   * Uses the same client-id keying and the same product-sorted input as buildSeats, so the client
   * list and the seat list of a user come out in the same order.
   */
  private List<ExportClient> buildClients(RebelUser user, List<SeatReservation> allSeatReservations) {
    Map<Long, ExportClient> result = new LinkedHashMap<Long, ExportClient>();
    for (SeatReservation seatReservation : reservationsForUser(user, allSeatReservations)) {
    	ExportClient exportClient = buildClient(seatReservation.getRebelClient());
		result.put(seatReservation.getRebelClient().getId(), exportClient);
    }
    return new ArrayList<ExportClient>(result.values());
  }

  /**
   * Ids are compared with equals because they are boxed Long values, where == would compare object
   * identity. The result is a new list, so sorting it in place leaves the shared reservation list
   * untouched.
   */
  private List<SeatReservation> reservationsForUser(RebelUser user, List<SeatReservation> allSeatReservations) {
    List<SeatReservation> result = new ArrayList<SeatReservation>();
    for (SeatReservation seatReservation : allSeatReservations) {
      if (!seatReservation.getRebelUser().getId().equals(user.getId())) {
        continue;
      }
      result.add(seatReservation);
    }
    return sortReservations(result);
  }

  /**
   * Collections.sort is stable, so reservations whose clients have the same product keep the order
   * in which the finder returned them.
   */
  private List<SeatReservation> sortReservations(List<SeatReservation> seatReservations) {
    Collections.sort(seatReservations, new SeatReservationProductComparator());
    return seatReservations;
  }

  /**
   * The seat's product comes from the access token, while buildClient takes the product from the
   * client itself, so the two fields can differ for the same reservation.
   */
  private ExportSeat buildSeat(SeatReservation seatReservation) {
    ExportSeat exportSeat = new ExportSeat();
    exportSeat.setClient(new ExportRef(CLIENT_ID_FORMAT, seatReservation.getRebelClient().getId()));
    exportSeat.setToken(new ExportRef(TOKEN_ID_FORMAT, seatReservation.getAccessToken().getId()));
    exportSeat.setCreatedAt(seatReservation.getReservedAt());
    exportSeat.setUpdatedAt(seatReservation.getUpdatedAt());
    exportSeat.setProduct(seatReservation.getAccessToken().getProduct().name());
    return exportSeat;
  }

  private ExportClient buildClient(RebelClient rebelClient) {
    ExportClient exportClient = new ExportClient();
    exportClient.setId(String.format(CLIENT_ID_FORMAT, rebelClient.getId()));
    exportClient.setUsername(rebelClient.getUsername());
    exportClient.setIp(rebelClient.getIp());
    exportClient.setProduct(rebelClient.getProduct().name());
    exportClient.setVersion(rebelClient.getVersion());
    exportClient.setGuid(rebelClient.getGuid());
    exportClient.setLastActiveAt(rebelClient.getLastActiveAt());
    // Refers to the token last used by the client, which need not be one of the tokens exported
    // under the groups.
    exportClient.setLastTokenId(new ExportRef(TOKEN_ID_FORMAT, rebelClient.getLastTokenId()));
    return exportClient;
  }

  /**
   * The map removes repeated users by id, keeping the first-seen position and the last object seen
   * for that id, before the users are sorted by email.
   */
  private List<RebelUser> distinctUsers(List<SeatReservation> activeManagedReservations) {
    Map<Long, RebelUser> distinctUsers = new LinkedHashMap<Long, RebelUser>();
    for (SeatReservation reservation : activeManagedReservations) {
      RebelUser rebelUser = reservation.getRebelUser();
      distinctUsers.put(rebelUser.getId(), rebelUser);
    }
    return sortUsers(distinctUsers.values());
  }

  /**
   * The map's values() view is a Collection, not a List, so it is copied into an ArrayList before
   * Collections.sort can order it.
   */
  private List<RebelUser> sortUsers(Collection<RebelUser> usersForSorting) {
    List<RebelUser> users = new ArrayList<RebelUser>(usersForSorting);
    Collections.sort(users, new RebelUserEmailComparator());
    return users;

  }

  private List<SeatReservation> findActiveManagedReservations() {
	// Runs before the active reservations are loaded, so the query below sees the data after this
	// step.
	SeatReservationUtil.removeDuplicateSeats();
    List<SeatReservation> result = new ArrayList<SeatReservation>();
    List<SeatReservation> all = SeatReservation.findAllActive();
    for (SeatReservation seatReservation : all) {
      // Keeps only reservations whose token has the LS_MANAGED license type and whose user is
      // active. Floating-license seats are never exported here.
      if (seatReservation.getAccessToken().getLicenseType() != LicenseType.LS_MANAGED) {
          continue;
      }
      if (!seatReservation.getRebelUser().isActive()) {
    	  continue;
      }
      result.add(seatReservation);
    }
    return result;
  }


  private List<ExportGroup> buildGroups() {
    List<ExportGroup> groups = new ArrayList<ExportGroup>();
    for (AccessGroup accessGroup : AccessGroup.allActive()) {
      if (!accessGroup.isUsingManagedLicense()) {
          continue;
      }
      // The emptiness check covers all tokens, including inactive ones. A group whose tokens are
      // all inactive passes and is exported with an empty token list, because buildTokens drops
      // inactive tokens.
      if (accessGroup.getTokens().isEmpty()) {
    	  continue;
      }
      ExportGroup exportGroup = new ExportGroup();
      exportGroup.setName(accessGroup.getName());
      exportGroup.setAuthToken(accessGroup.getAuthToken());
      exportGroup.setSubnetMask(accessGroup.getSubnetMask());
      exportGroup.setTokens(buildTokens(accessGroup.getTokens()));
      groups.add(exportGroup);
    }
    return groups;
  }

  /**
   * Token ids use the same "#token%d" format that seats, clients and redeploy samples reference.
   */
  private List<ExportToken> buildTokens(List<AccessToken> tokens) {
    List<ExportToken> exportTokens = new ArrayList<ExportToken>();
    for (AccessToken accessToken : tokens) {
      if (!accessToken.isActive()) {
    	  continue;
      }
      ExportToken et = new ExportToken();
      et.setId(String.format(TOKEN_ID_FORMAT, accessToken.getId()));
      et.setMaxUsers(accessToken.getMaxUsers());
      et.setProduct(accessToken.getProduct().name());
      exportTokens.add(et);
    }
    return exportTokens;
  }

  /**
   * Loads every license and exports only the active ones, with no sorting, so the order is
   * whatever the finder returns.
   */
  private List<ExportLicense> buildLicenses() {
    List<ExportLicense> exportLicenses = new ArrayList<ExportLicense>();
    List<License> all = License.find.all();
    for (License license : all) {
      if (!license.isActive()) {
    	  continue;
      }
      ExportLicense el = new ExportLicense();
      el.setLicensee(license.getLicensee());
      el.setLicenseeEmail(license.getLicenseeEmail());
      el.setOrganization(license.getOrganization());
      // trimToNull turns a blank uid into null, for example "  " becomes null and " ab " becomes
      // "ab".
      el.setUid(StringUtils.trimToNull(license.getUid()));
      el.setType(license.getLicenseType().getName());
      el.setSeatPoolType(license.getSeatPoolType().name());
      el.setEvaluation(license.isEvaluation());
      el.setSeats(license.getSeats());
      el.setValidFrom(license.getValidFrom());
      el.setValidUntil(license.getValidUntil());
      el.setRawLicense(license.getRawLicense());
      exportLicenses.add(el);
    }
    return exportLicenses;
  }

  /**
   * Every web user is exported with no filter on activity; the role only decides the administrator
   * flag.
   */
  private List<ExportWebUser> buildWebUsers() {
    List<ExportWebUser> exportWebUsers = new ArrayList<ExportWebUser>();
    List<LicenseServerUser> users = LicenseServerUser.find.all();
    for (LicenseServerUser licenseServerUser : users) {
      ExportWebUser webUser = new ExportWebUser();
      webUser.setEmail(licenseServerUser.getEmail());
      webUser.setAdministrator(licenseServerUser.getRole().isAdministrator());
      // A user without a ROI calculator gets a null ROI entry rather than an empty one.
      webUser.setRoi(buildRoiConfiguration(licenseServerUser.getRoiCalculator()));
      exportWebUsers.add(webUser);
    }
    return exportWebUsers;
  }

  private ExportRoiConfiguration buildRoiConfiguration(RoiCalculator calculator) {
    if (calculator == null) {
      return null;
    }
    ExportRoiConfiguration roi = new ExportRoiConfiguration();
    roi.setNumberOfDevelopers(calculator.getDevCount());
    roi.setHourlyWage(calculator.getHourlyWage());
    roi.setRedeployTime(calculator.getRedeployTime());
    roi.setRedeploysPerHour(calculator.getRedeploysPerHour());
    roi.setCurrency(calculator.getCurrency());
    return roi;
  }

  private List<ExportRedeploys> buildRedeploys() {
    List<ExportRedeploys> exportRedeploys = new ArrayList<ExportRedeploys>();
    for (RedeploysSample sample : findRedeploySamples()) {
      ExportRedeploys redeploys = new ExportRedeploys();
      redeploys.setSampleTime(sample.getCreatedAt());
      // Sample values are milliseconds, and toSeconds truncates, so 1999 ms is exported as 1
      // second.
      redeploys.setTimeSavedSeconds(TimeUnit.MILLISECONDS.toSeconds(sample.getValue()));
      redeploys.setToken(new ExportRef(TOKEN_ID_FORMAT, sample.getToken().getId()));
      exportRedeploys.add(redeploys);
    }
    return exportRedeploys;
  }

  /**
   * The property paths are strings that Ebean resolves at runtime, so renaming a model field
   * breaks this query only when it runs. The interval filter uses the Calendar.DATE constant as
   * the stored interval value. Samples must also belong to an active token in an active LS_MANAGED
   * group that is not a total token.
   */
  private List<RedeploysSample> findRedeploySamples() {
    return RedeploysSample.find.where()
        .eq("interval", Calendar.DATE)
        .eq("token.active", true)
        .eq("token.group.active", true)
        .eq("token.group.totalToken", false)
        .eq("token.group.licenseType", LicenseType.LS_MANAGED.getCode())
        .findList();
  }

  private ExportGeneralData buildGeneralData() {
    ExportGeneralData exportGeneralData = new ExportGeneralData();
    ActivationDetails activationDetails = ActivationCheck.getActivationDetails();
    exportGeneralData.setLsInstallationGuid(InternalStorage.getLsGuid());
    exportGeneralData.setActivationEmail(activationDetails.getEmail());
    exportGeneralData.setCompany(activationDetails.getCompany());
    exportGeneralData.setExportTime(new Date());
    exportGeneralData.setLicenseServerVersion(VersionInfo.getVersion());
    // A fresh UUID and the current time are set on every call, so two exports of unchanged data
    // still differ in these fields.
    exportGeneralData.setExportId(UUID.randomUUID().toString());
    return exportGeneralData;
  }
}
