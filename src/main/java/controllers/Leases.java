/*
 * Play controller actions that let clients authenticated by AuthenticateRebelAction create,
 * refresh and delete leases, reserve managed seats, post usage statistics and report a
 * reactivation. create is the main path. It takes the client and token from the authenticating
 * action, reconciles the user email, checks seat reservations and free seats, and expires the
 * client's other active leases. It then prepares an online or offline lease and either saves a new
 * one under a class-level lock or rewrites the client's active lease rows with SQL. update and
 * create share hasFreeSeat, which expires the lease when the pool is full. Request-scoped values
 * travel in Http.Context args: definedUserId is read and lease_id is written for logging.
 */
package controllers;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.TxIsolation;
import com.avaje.ebean.TxScope;
import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.Global;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.SettingKeys;
import com.talnolio.ls.state.ClientState;
import com.talnolio.ls.dto.json.LicenseStatusDto;
import com.talnolio.ls.dto.json.SimpleJsonResponse;
import com.talnolio.ls.dto.reporting.NewRebelClientConfirmedEvent;
import com.talnolio.ls.dto.reporting.OfflineSeatAcquiredEvent;
import com.talnolio.ls.dto.reporting.SeatAcquiredEvent;
import com.talnolio.ls.security.AuthenticateRebelAction;
import com.talnolio.ls.service.SeatsExhaustedMailService;
import com.talnolio.ls.util.CalendarFormatter;
import com.talnolio.ls.util.ClientAddressUtil;
import com.talnolio.ls.util.SeatReservationUtil;

import java.util.Calendar;
import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import models.AccessToken;
import models.Lease;
import models.License;
import models.Product;
import models.RebelClient;
import models.RebelUser;
import models.SeatPoolType;
import models.SeatReservation;
import models.Statistics;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.DynamicForm;
import play.data.Form;
import play.db.ebean.Transactional;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.With;

/**
 * Controller for lease-related API Actions.
 */
@With(AuthenticateRebelAction.class)
public class Leases extends JsonController {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(Leases.class);
    
    
    /**
     * Names of form fields read from the request body: create reads clientTime, offline,
     * offlineDays and randomness, submitStatistics reads redeploys and duration, and onReactivate
     * reads oldGuid.
     */
    public static final String REQUEST_PARAM_USERNAME = "username";
    public static final String REQUEST_PARAM_INSTALLATION_GUID = "guid";
    private static final String OLD_GUID_PARAM = "oldGuid";
    public static final String REQUEST_PARAM_CLIENT_TIME = "clientTime";
    public static final String REQUEST_PARAM_TOKEN = "token";
    private static final String DURATION_PARAM = "duration";  // Statistics.
    private static final String REDEPLOYS_PARAM = "redeploys";
    private static final String RANDOMNESS_PARAM = "randomness";

    private static final String OFFLINE_PARAM = "offline";
    private static final String OFFLINE_DAYS_PARAM = "offlineDays";

    public static final String REQUEST_PARAM_REBEL_VERSION = "rebelVersion";

    public static final String REQUEST_PARAM_DEFINED_USER_ID = "definedUserId";
    public static final String REQUEST_PARAM_SIGNATURE = "signature";
    public static final String REQUEST_PARAM_PRODUCT = "product";
    /**
     * Keys into Http.Context args for request-scoped data; within this class definedUserId is only
     * read and lease_id is only written.
     */
    public static final String HTTP_CONTEXT_PARAM_REBEL = "rebel";
    public static final String HTTP_CONTEXT_PARAM_TOKEN = "token";
    public static final String HTTP_CONTEXT_PARAM_LEASE_ID = "lease_id";
    public static final String HTTP_CONTEXT_PARAM_DEFINED_USER_ID = "definedUserId";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  Actions proper.
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Creates a new lease or re-uses the existing one for the authenticated Rebel and expires
     * every other active lease of the Rebel.
     */
    @Transactional
    public static Result create() {
        // Measures the whole request for the final log line; the early-return paths never stop or
        // report it.
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        
        String clientAddress = ClientAddressUtil.resolve(request().remoteAddress());
        LOGGER.debug("Incoming request for lease create from {}", clientAddress);

        RebelClient rebel = AuthenticateRebelAction.getRebelClient();
        // refresh reloads the client from the database, so the state and user read below reflect
        // committed data rather than what the authenticating action loaded.
        rebel.refresh();

        AccessToken token = AuthenticateRebelAction.getAccessToken();
        // The lease matching both this client and this token; null here is what later makes
        // isNewLease true.
        Lease lease = Lease.findUniqueActiveByRebelClientAndAccessToken(rebel.getId(), token.getId());
        // Captured before prepareOnlineLease or prepareOfflineLease changes the validity, because
        // the re-use branch compares the old end time against now to decide whether the validity
        // columns are rewritten.
        Calendar previousValidityEnd = (lease == null) ? null : lease.getValidUntil();
        LicenseType licenseType = token.getLicenseType();

        // Must run before getRebelUser below, because for managed licenses it may move the client
        // to a newly created user, and the reservation lookup then uses that new user.
        reconcileRebelUserEmail(rebel, token);

        //load active reservation for rebel user
        Lease existingReservedLease = null;
        RebelUser rebelUser = rebel.getRebelUser();
        SeatReservation activeSeatReservation = SeatReservation.findActive(rebelUser, token.getProduct());
        if (activeSeatReservation != null) {
            LOGGER.debug("Seat reservation exists for {} ", rebelUser.getEmail());
            // The active lease of whichever client holds the user's reservation, possibly another
            // client of the same user; it is expired later only after a managed seat is reserved
            // and only if it is not the lease being served.
            existingReservedLease = Lease.findUniqueActiveByRebel(activeSeatReservation.getRebelClient().getId());
        }
        // Display the Lease ID in log messages.
        setLeaseIdInContext(lease);
        
        // A floating license client is refused only when its user is inactive and a reservation
        // exists; the response carries an empty string as its detail.
        if (isBlockedFloatingClient(rebel, activeSeatReservation, licenseType)) {
            LOGGER.info("Create lease failed: rebel user emails dont match: '{}', ip: {}", rebel, clientAddress);
            return ok(SimpleJsonResponse.getRebelUserEmailsDontMatchResponse("").toJson());
        }
        
        // For managed licenses a token differing from the reservation's is not refused: the
        // reservation is rewritten to point at the request's token.
        if (LicenseType.LS_MANAGED.equals(licenseType) && isTokenMismatch(token, activeSeatReservation)) {
            LOGGER.info("is using another token while creating lease");
            Integer updatedRows = SeatReservation.updateAccessToken(activeSeatReservation, token);
            LOGGER.debug("updated {} rows", updatedRows);
        }
        
        // Leaves at most one active lease per client. When lease is null every active lease of the
        // client is expired, since equals(null) is false; leases under other tokens are expired
        // too.
        for (Lease l : Lease.findAllActiveByRebel(rebel.getId())) {
            if (!l.equals(lease)) {  // found a zombie
                LOGGER.debug("Will delete a non-unique active lease discovered by Leases#create (id = {})", l.getId());
                l.expire();
            }
        }

        // Handling of new or existing lease.
        DynamicForm form = Form.form().bindFromRequest();
        boolean isNewLease = (lease == null);
        if (isNewLease) {
            // selectSeatPool must yield a non-null right element for a new lease to be issued;
            // otherwise the seats-exhausted response is returned before anything is saved.
            if (!hasSeatReservationConflict(rebel, token, activeSeatReservation)) {
                LOGGER.info("Refusing to give out new lease - no free seats! (email = {}; os_username = {}; ip = {};)", rebelUser.getEmail(), rebel.getUsername(), clientAddress);
                return ok(SimpleJsonResponse.getSeatsExhaustedResponse().toJson());
            }
            
            lease = new Lease();
            lease.setRebel(rebel);
            lease.setToken(token);
            
        } else {  // re-using existing license
            // hasFreeSeat expires the existing lease itself when it returns false, so the client
            // loses the lease as well as getting the exhausted response.
            if (!hasFreeSeat(lease,activeSeatReservation)) {
                return ok(SimpleJsonResponse.getSeatsExhaustedResponse().toJson());
            }

            LOGGER.debug("Re-using existing lease (id = {})", lease.getId());
        }
        // Stores client clock minus server clock in milliseconds; a client 1500 ms ahead gives
        // +1500. A missing or non-numeric clientTime makes parseLong throw NumberFormatException.
        lease.setTimeDifference(Long.parseLong(form.get(REQUEST_PARAM_CLIENT_TIME)) - System.currentTimeMillis());

        Calendar now = Calendar.getInstance();
        lease.setUpdatedAt(now);

        // Update rebel_client.last_active_at.
        final String sql = "UPDATE rebel_client SET last_active_at = :lastActiveAt WHERE id = :rebelId";
        // Written by SQL before the offline and reservation checks, so it is issued even on
        // requests that are then refused below.
        Ebean.createSqlUpdate(sql)
                .setParameter("lastActiveAt", now.getTime())
                .setParameter("rebelId", rebel.getId())
                .execute();

        // Only the presence of the offline field matters, not its value.
        boolean offline = form.get(OFFLINE_PARAM) != null;
        int offlineDays = 1;
        if (offline) {
            if (RuntimeSettings.getForbidOfflineTokens()) {
                LOGGER.info("Refusing to give out an offline lease - offline leases are forbidden for this server! ip = {}", clientAddress);
                return ok(SimpleJsonResponse.getOfflineLeaseForbiddenResponse().toJson());
            }
            final String param = form.get(OFFLINE_DAYS_PARAM);
            if (param != null) {
                try {
                    offlineDays = Integer.valueOf(param);
                } catch(NumberFormatException e) {
                    LOGGER.warn("Invalid offline days", e);
                }
            }
            // Clamps to 1..15: "0" becomes 1, "30" becomes 15, and an unparsable value keeps the
            // default 1.
            offlineDays = Math.max(1, Math.min(15, offlineDays));
            lease.prepareOfflineLease(offlineDays);
        } else {
            lease.prepareOnlineLease();
        }
        
        if (LicenseType.LS_MANAGED.equals(licenseType)) {
            // Passes true so a managed seat is actually reserved; any status other than SUCCESS is
            // returned to the client unchanged.
            SimpleJsonResponse response = reserveSeat(true);
            if (!response.statusCode.equals("SUCCESS")) {
                return ok(response.toJson());
            } else if (existingReservedLease != null && !existingReservedLease.equals(lease)) {
                existingReservedLease.expire();
            }
        }

        // Checked before updateState sets CONFIRMED, so the event is reported only on the first
        // confirmation of a client whose user has more than one client.
        if (isNewlyConfirmedClient(rebel)) {
            Global.reportEvent(new NewRebelClientConfirmedEvent(rebelUser.getEmail(), rebel));
        }
        rebel.updateState(ClientState.CONFIRMED);

        boolean isConcurrentLeaseRequest = false;

        if (isNewLease) {
            // SYNCHRONIZED uninitialized lease creation.
            // This is not bulletproof, as two instances of License Server can still create two concurrent Leases.
            synchronized (Leases.class) {
                // The lock serializes lease creation inside one JVM only. The lookup runs with
                // READ_UNCOMMITTED so it also sees a lease another request has saved but not yet
                // committed, and TxScope.supports joins the current transaction when one exists.
                Long rebelId = rebel.id;
                Long accessTokenId = token.id;
                Lease existingLease = Ebean.execute(
                        TxScope
                                .supports()
                                .setIsolation(TxIsolation.READ_UNCOMMITTED)
                        , new LeaseLookup(rebelId, accessTokenId));

                // The other request's lease wins: this request answers with it, and the lease
                // built here is never saved.
                if (existingLease != null) {
                    logConcurrentLeaseRequest(rebel, token, lease, existingLease);
                    lease = existingLease;
                    isConcurrentLeaseRequest = true;
                } else {
                    // Only this branch saves the new lease. Floating licenses schedule a
                    // seats-exhausted check, offline leases report an offline-seat event, and
                    // online floating leases report a seat event; online managed leases report
                    // none.
                    lease.save();
                    if (licenseType == LicenseType.LS_FLOATING) {
                        SeatsExhaustedMailService.scheduleSeatsExhaustedCheck(LicenseType.LS_FLOATING, SeatPoolType.JRebel);
                    }
                
                    if (offline) {
                        Global.reportEvent(new OfflineSeatAcquiredEvent(lease, offlineDays));
                    } else if (licenseType == LicenseType.LS_FLOATING) {  // normal floating seat
                        Global.reportEvent(new SeatAcquiredEvent(lease));
                    }
                }
            }

        } else {  // re-using existing lease
            //getting the fresh data out there by updating the changes
            String leaseSql = "UPDATE lease SET updated_at = :updatedAt";
            // The validity columns are rewritten only when the old end is unknown, an offline
            // lease is requested, or the old lease has already run out. A still-valid online lease
            // only gets updated_at bumped, while the JSON below is built from the freshly prepared
            // in-memory values.
            if (previousValidityEnd == null || offline || previousValidityEnd.before(now)) {
                leaseSql += ", offline = :offline, valid_from = :validFrom, valid_until = :validUntil";
            }
            // Updates every non-expired lease row of the client, not only this lease's id. The
            // offline and validity parameters are bound even when the statement does not use them.
            leaseSql += " WHERE expired = false AND rebel_id = :rebelId";
            Ebean.createSqlUpdate(leaseSql)
                    .setParameter("updatedAt", CalendarFormatter.toDate(lease.getUpdatedAt()))
                    .setParameter("offline", lease.isOffline())
                    .setParameter("validFrom", CalendarFormatter.toDate(lease.getValidFrom()))
                    .setParameter("validUntil", CalendarFormatter.toDate(lease.getValidUntil()))
                    .setParameter("rebelId", rebel.getId())
                    .execute();

        }
        // The randomness field is passed through as given and may be null.
        final JsonNode result = lease.toLeaseCreateJson(form.get(RANDOMNESS_PARAM));
        stopWatch.stop();

        // Three log variants cover a re-used existing lease, a lease taken from a concurrent
        // request, and a freshly saved lease.
        if (!isNewLease) {
            LOGGER.info("Leases#create is re-using an existing lease for {} (id = {}; email = {}; os_username = {}; ip = {}; offline = {}; time spent = {} ms)",
                    rebel.getProduct(), lease.getId(), rebelUser.getEmail(), rebel.getUsername(), clientAddress, offline, stopWatch.getTime());
        } else if (isConcurrentLeaseRequest) {
            LOGGER.info("Leases#create is re-using an existing lease (concurrent request) for {} (id = {}; email = {}; os_username = {}; ip = {}; offline = {}; time spent = {} ms)",
                    rebel.getProduct(), lease.getId(), rebelUser.getEmail(), rebel.getUsername(), clientAddress, offline, stopWatch.getTime());
        } else {
            LOGGER.info("Giving out a new lease for {} (id = {}; email = {}; os_username = {}; ip = {}; offline = {}; time spent = {} ms)",
                    rebel.getProduct(), lease.getId(), rebelUser.getEmail(), rebel.getUsername(), clientAddress, offline, stopWatch.getTime());
        }
        return ok(result);
    }

    /** Logs Concurrent Lease Request warning once, then the details, for each of the leases, at debug level */
    private static void logConcurrentLeaseRequest(RebelClient rebel, AccessToken token, Lease ourLease, Lease existingLease) {

        // The level checks keep the string building off the path when the levels are disabled.
        if (LOGGER.isWarnEnabled()) {
            StringBuilder b = new StringBuilder(512);
            b.append("Concurrent lease request by rebel.id=").append(rebel.id).append(", token.id=").append(token.id);

            // Absolute difference in milliseconds between the two leases' creation times; 120 and
            // 95 give 25.
            long diff = Math.abs(existingLease.getCreatedAt().getTimeInMillis() - ourLease.getCreatedAt().getTimeInMillis());
            b.append("; Lease creation time difference (abs ms)=").append(diff);

            LOGGER.warn(b.toString());
        }

        if (LOGGER.isDebugEnabled()) {
            StringBuilder b = new StringBuilder(512);
            b.append("Concurrent lease request:");
            b.append("\nthis lease:").append(ourLease);
            b.append("\nthe other lease: ").append(existingLease);

            LOGGER.debug(b.toString());
        }

    }

    private static boolean hasSeatReservationConflict(RebelClient rebel, AccessToken token, SeatReservation activeSeatReservation) {
        // True when the selected seat pool pair has a non-null right element; create issues a new
        // lease only when this holds.
        return SeatReservationUtil.selectSeatPool(rebel, token, activeSeatReservation).getRight() != null;
    }

    /**
     * Reserves seat from Seat-Pool for Rebel or checks the availability of some.
     */
    @Transactional
    public static Result reserveManagedSeat() {
        // Passes false as the isCreate flag, whereas create passes true.
        return ok(reserveSeat(false).toJson());
    }

    private static SimpleJsonResponse reserveSeat(boolean isCreate) {
        LOGGER.debug("Incoming request for reserve seat. should reserve? = {}", isCreate);
        // Token and client come from the authenticating action for the current request, not from
        // parameters.
        return SeatReservationUtil.reserveSeatResponse(isCreate, AuthenticateRebelAction.getAccessToken(), AuthenticateRebelAction.getRebelClient());
    }

    /**
     * Refreshes {@link Lease#updatedAt} to the current time.
     * @param leaseId Lease ID.
     */
    @Transactional
    public static Result update(Long leaseId) {
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        
        String clientAddress = ClientAddressUtil.resolve(request().remoteAddress());
        LOGGER.debug("Incoming request for lease update {}", clientAddress);

        RebelClient rebel = AuthenticateRebelAction.getRebelClient();
        rebel.refresh();

        // Check for validity.
        Lease lease = Lease.findActiveByIdAndRebel(leaseId, rebel.getId());
        setLeaseIdInContext(lease);  // Display the Lease ID in log messages.
        
        if (lease == null) {
            LOGGER.info("Unable to update, lease expired (leaseId = {}; ip =  {}, rebel = {})", leaseId, clientAddress, rebel);
            // The expired case is still answered with HTTP 200; the outcome is carried in the JSON
            // body.
            return ok(SimpleJsonResponse.getLeaseExpiredResponse().toJson());
        }
        
        // Check for free seats.
        SeatReservation activeSeatReservation = SeatReservation.findActive(rebel.getRebelUser(), lease.getToken().getProduct());
        if (!hasFreeSeat(lease, activeSeatReservation)) {
            return ok(SimpleJsonResponse.getSeatsExhaustedResponse().toJson());
        }

        // Update.
        touchLeaseUpdatedAt(rebel);
        final JsonNode result = lease.toLeaseUpdateJson();
        stopWatch.stop();

        LOGGER.info("Updated a lease (lease.id = {}; ip = {}; time spent = {} ms)", leaseId, clientAddress, stopWatch.getTime());
        return ok(result);
    }

    private static void touchLeaseUpdatedAt(RebelClient rebel) {
        final String sql = "UPDATE lease SET updated_at = :updatedAt WHERE expired = false AND rebel_id = :rebelId";
        // The timestamp is the server's current time, independent of any client clock.
        Ebean.createSqlUpdate(sql)
                .setParameter("updatedAt", new Date())
                .setParameter("rebelId", rebel.getId())
                .execute();
    }

    /**
     * Deletes the explicitly requested Lease of the authenticated Rebel.
     * @param leaseId Lease ID.
     */
    @Transactional
    public static Result delete(Long leaseId) {
        final String clientAddress = ClientAddressUtil.resolve(request().remoteAddress());
        LOGGER.debug("Incoming request for deleting lease (id={}) from address {}", leaseId, clientAddress);

        RebelClient rebel = AuthenticateRebelAction.getRebelClient();
        rebel.refresh();

        // Check for validity.
        Lease lease = Lease.findActiveByIdAndRebel(leaseId, rebel.getId());
        setLeaseIdInContext(lease);  // Display the Lease ID in log messages.

        if (lease == null) {
            LOGGER.info("Unable to delete, lease expired (leaseId = {}; ip =  {})", leaseId, clientAddress);
            // Unlike update, a missing or foreign lease gives a 404 error rather than a 200 JSON
            // status.
            return error(404, "License lease expired.", "Lease not found. It might have expired.");
        }

        // Only this one lease is expired; the client's reservation is not touched here.
        lease.expire();
        return ok(SimpleJsonResponse.getSuccessResponse().toJson());
    }

    /**
     * Posts the statistics from a Rebel to the server.
     */
    @Transactional
    public static Result submitStatistics() {
        final String clientAddress = ClientAddressUtil.resolve(request().remoteAddress());
        LOGGER.info("Incoming usage statistics from " + clientAddress);

        RebelClient rebel = AuthenticateRebelAction.getRebelClient();
        rebel.refresh();

        Product product = AuthenticateRebelAction.getAccessToken().getProduct();
        // Statistics are accepted only for the two JRebel products; any other product gets a 400
        // error and nothing is saved.
        if (Product.JRebel != product && Product.JRebelForAndroid != product) {
            // Ignore.
            LOGGER.warn("Attempted to submit statistics for product {} from client {}, ignoring", product, rebel);
            return error(400, "Statistics not updated.", "This version of License Server does not support statistics for " + product.getProductName() + ".");
        }

        // update the Lease ID in request context
        Lease lease = Lease.findUniqueActiveByRebelClientAndAccessToken(rebel.getId(), AuthenticateRebelAction.getAccessToken().getId());
        setLeaseIdInContext(lease);  // Display the Lease ID in log messages.

        DynamicForm form = Form.form().bindFromRequest();
        Statistics statistics = new Statistics();
        // NumberFormatException is an IllegalArgumentException, so a missing or malformed
        // redeploys value, a malformed duration, and the missing Android duration from
        // resolveLeaseDuration all end in the same 400 response.
        try {
            statistics.setRedeploys(Long.parseLong(form.get(REDEPLOYS_PARAM)));
            statistics.setDuration(resolveLeaseDuration(getOptionalLong(form, DURATION_PARAM), product));
        } catch (IllegalArgumentException e) {
            LOGGER.info("Unable to submit statistics, Malformed redeploys or duration (Rebel = {}; ip =  {})", rebel, clientAddress);
            return error(400, "Statistics not updated.", "Malformed redeploys or duration.");
        }
        statistics.setRebel(rebel);
        statistics.setToken(AuthenticateRebelAction.getAccessToken());
        statistics.setProduct(product);
        statistics.save();

        return ok(SimpleJsonResponse.getSuccessResponse().toJson());
    }

    @Nullable
    private static Long getOptionalLong(@Nonnull DynamicForm form, String key) {
        String value = form.get(key);
        // A null, empty or whitespace-only field gives null; a non-numeric value throws
        // NumberFormatException to the caller.
        return StringUtils.isBlank(value) ? null : Long.valueOf(Long.parseLong(value));
    }

    @Transactional
    public static Result licenseStatus() {
        LOGGER.debug("License status request from " + Http.Context.current().request().remoteAddress());
        return ok(new LicenseStatusDto().toJson());
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  Utility and Helper.
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the trimmed defined user id from the HTTP context, or null if there is none.
     */
    @Nullable
    private static String getDefinedUserId() {
        // The value is cast to String and trimmed, so " abc " is returned as "abc".
        String val = (String) Http.Context.current().args.get(HTTP_CONTEXT_PARAM_DEFINED_USER_ID);
        if (val != null) {
            return val.trim();
        }
        return null;
    }

    /**
     * Adds lease_id to HTTP context arguments for request scoped data if it is not null,
     * so that the lease id is included in log messages.
     * @param lease Lease or null
     */
    private static void setLeaseIdInContext(@Nullable Lease lease) {
        // A null lease leaves any lease_id already in the context unchanged.
        if (lease != null) {
            Http.Context.current().args.put(HTTP_CONTEXT_PARAM_LEASE_ID, lease.getId());
        }
    }

    /**
     * Checks whether for a given {@link Lease} and active {@link SeatReservation} there are free seats.
     * If no free seats are available, the current {@link Lease} is deactivated.
     * @param lease Lease
     * @param activeSeatReservation SeatReservation or null
     * @return Whether free seats available
     */
    private static boolean hasFreeSeat(@Nonnull Lease lease, @Nullable SeatReservation activeSeatReservation) {
        Product product = lease.getToken().getProduct();
        // Both counts are taken for the lease's license type and its token's product.
        long totalSeatsCount = License.getTotalSeatsCount(lease.getLicenseTypeEnum(), product);
        int activeSeats = License.getUsedSeatsCount(lease.getLicenseTypeEnum(), product);
        // One used seat is discounted when a reservation exists or the license is floating. With
        // 10 total and 10 used, a floating lease gives 9 < 10 and is allowed, while a managed
        // lease without a reservation gives 10 < 10 and is expired.
        if (activeSeatReservation != null || lease.getLicenseTypeEnum() == LicenseType.LS_FLOATING) {
            activeSeats--;
        }

        boolean isAvailable = (activeSeats < totalSeatsCount);
        if (!isAvailable) {
            LOGGER.info("can't update lease - totalSeatsCount={}, activeSeats={}", totalSeatsCount, activeSeats);
            // Side effect: a false result also expires the lease, which both create and update
            // rely on.
            lease.expire();
        }
        return isAvailable;
    }

    private static boolean isBlockedFloatingClient(
            @Nonnull RebelClient rebel
            , @Nullable SeatReservation activeSeatReservation
            , @Nonnull LicenseType licenseType) {
        if (LicenseType.LS_FLOATING.equals(licenseType)) {
            LOGGER.debug("type=LS_FLOATING, activeSeatReservation={}, blocked={}", activeSeatReservation, !rebel.getRebelUser().isActive());
            // True only for a floating license whose user is inactive and has an active
            // reservation; every other case passes.
            if (activeSeatReservation != null && !rebel.getRebelUser().isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if token used to connect doesn't match the one currently associated with Rebel User.
     */
    private static boolean isTokenMismatch(
            @Nonnull AccessToken token
            , @Nullable SeatReservation activeSeatReservation) {
        // Compares the request's token with the one stored on the reservation; no reservation
        // means no mismatch.
        if (activeSeatReservation != null && !token.equals(activeSeatReservation.getAccessToken())) {
            LOGGER.info("request token {}, current token  {}", token.getGroup().getAuthToken(), activeSeatReservation.getAccessToken());
            LOGGER.info("current token {}", activeSeatReservation.getAccessToken().getGroup().getAuthToken());
            return true;
        }
        return false;
    }

    private static void reconcileRebelUserEmail(@Nonnull RebelClient rebel, @Nonnull AccessToken token) {
        String definedUserId = getDefinedUserId();
        
        String rebelUserEmail = rebel.getRebelUser().getEmail();

        LicenseType licenseType = token.getLicenseType();

        LOGGER.debug("rebel user is blocked={}", !rebel.getRebelUser().isActive());
        // Only managed licenses with a defined user id that differs from the current user's email
        // are changed; all others return untouched.
        if (LicenseType.LS_MANAGED.equals(licenseType)) {
            if (definedUserId != null && !definedUserId.equals(rebelUserEmail)) {
                LOGGER.info("emails don't match, client: {}, email: {}", rebel, definedUserId);
                final AccessToken accessToken = AuthenticateRebelAction.getAccessToken();
                final Product product = accessToken.getProduct();
                SeatReservation activeSeatReservation = SeatReservation.findActive(rebel.getRebelUser(), product);
                LOGGER.debug("activeSeatReservation {}", activeSeatReservation);

                // Without an active reservation for the current user the client keeps its user,
                // even though the ids differ.
                if (activeSeatReservation == null) {
                    return;
                }

                // The defined user id differs from the current user's email:
                // move the client over to a new user with that email.
                RebelUser rebelUser = new RebelUser();
                rebelUser.setEmail(definedUserId);
                rebelUser.setCreatedAt(new Date());
                rebelUser.setActive(true);
                rebelUser.save();

                //delete seat reservation if there is only one client using this user
                long clientCount = RebelUser.findClientCount(rebel.getRebelUser().getId());
                // The old user's reservation is deactivated only when this client is its sole or
                // last client, so other clients sharing the user keep the seat.
                if (clientCount <= 1) {
                    LOGGER.info("Freeing up seat taken by {} as there is only one client", rebel.getRebelUser());
                    final SeatReservation reservation = SeatReservation.findActive(rebel.getRebelUser(), token.getProduct());
                    if (reservation != null) {
                        reservation.deactivate();
                    }
                }

                // Saving the client moves it to the new user, which create then reads for its
                // reservation lookup.
                rebel.setRebelUser(rebelUser);
                rebel.save();
                LOGGER.debug("Created new RebelUser {} for client {} as emails were different (old email: {})", rebelUser, rebel, rebelUserEmail);
            }
        } else {
            LOGGER.debug("license is not managed: {}", rebel);
        }
    }

    private static boolean isNewlyConfirmedClient(@Nonnull RebelClient rebel) {
        // A client counts as newly confirmed only when it is not yet CONFIRMED and its user has
        // more than one client.
        return !ClientState.CONFIRMED.equals(rebel.getState())
                && RebelUser.findClientCount(rebel.getRebelUser().id) > 1;
    }

    private static long resolveLeaseDuration(@Nullable Long duration, Product product) {
        // Android requires an explicit duration and throws IllegalArgumentException without one,
        // which submitStatistics turns into a 400.
        if (Product.JRebelForAndroid == product) {
            if (duration == null) {
                throw new IllegalArgumentException("Redeploy duration unspecified");
            } else {
                return duration;
            }
        } else {
            long result = (duration != null) ? duration : SettingKeys.DEFAULT_REDEPLOY_TIME;
            // For other products a missing duration becomes DEFAULT_REDEPLOY_TIME. When override
            // is on, any result equal to that default, including an explicitly sent one, is
            // replaced by the configured average.
            if (RuntimeSettings.getOverrideAverageRedeployTime() && result == SettingKeys.DEFAULT_REDEPLOY_TIME) {
                return RuntimeSettings.getAverageRedeployTime();
            } else {
                return result;
            }
        }
    }

    @Transactional
    public static Result onReactivate() {
        LOGGER.debug("onReactivate request from " + Http.Context.current().request().remoteAddress());
        String oldGuid = Form.form().bindFromRequest().get(OLD_GUID_PARAM);
        // The old client is located by the oldGuid field; if none is found the request still
        // succeeds without changes.
        RebelClient oldRebel = RebelClient.findByGUID(oldGuid);
        LOGGER.debug("Old guid: {}, rebel: {}", oldGuid, oldRebel);
        if(oldRebel != null) {
            //delete seat reservation if there is only one client using this user
            long clientCount = RebelUser.findClientCount(oldRebel.getRebelUser().getId());
            // Seats are freed only when the old client is the sole client of its user, so users
            // shared with other clients keep their seat.
            if (clientCount <= 1) {
                RebelUser rebelUser = oldRebel.getRebelUser();
                Lease lease = Lease.findUniqueActiveByRebel(oldRebel.getId());
                // An offline lease keeps its seat, because the offline client may still be using
                // it.
                if (lease != null && lease.isOffline()) {
                    // do not free an offline seat here
                    LOGGER.info("Cannot free seat taken by {} as it's offline", rebelUser);
                } else {
                    LOGGER.info("Freeing up seat taken by {} as there is only one client", rebelUser);
                    // Deactivates the user's reservations and leases together, so the seat is
                    // freed in both places.
                    SeatReservation.deactivateForUser(rebelUser);
                    Lease.deactivateForUser(rebelUser);
                }
            }
        }
        // Success is returned whether or not anything was freed.
        return ok(SimpleJsonResponse.getSuccessResponse().toJson());
    }
}
