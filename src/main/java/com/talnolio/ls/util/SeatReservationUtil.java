/*
 * Hands out seat reservations that tie a user's client to an access token, and runs clean-up
 * passes that deactivate duplicate, surplus or group-bound reservations. A reserve call flows
 * reserveSeatResponse → reserveSeat → tryReserveSeat → selectSeatPool. The pool is the RebelSuite
 * pool, the product's standalone pool or, for floating tokens, the JRebel pool, and a new
 * reservation is saved only after a pool is chosen. Pool selection can clear another user's
 * RebelSuite flag to free a shared seat. State lives in the database through the Ebean models; the
 * one static field is the hold time.
 */
package com.talnolio.ls.util;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlRow;
import com.google.common.collect.Multimaps;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.Global;
import com.talnolio.ls.SettingKeys;
import com.talnolio.ls.events.EventRecorder;
import com.talnolio.ls.dto.json.SimpleJsonResponse;
import com.talnolio.ls.dto.reporting.SeatAcquiredEvent;
import com.talnolio.ls.service.SeatsExhaustedMailService;
import com.talnolio.ls.util.mail.CurrentUserResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import models.AccessGroup;
import models.AccessToken;
import models.EventType;
import models.InternalStorage;
import models.InternalStorage.Key;
import models.Lease;
import models.License;
import models.LicenseServerUser;
import models.Product;
import models.RebelClient;
import models.RebelUser;
import models.SeatPoolType;
import models.SeatReservation;

import org.apache.commons.lang3.tuple.Pair;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeatReservationUtil {

	private static final Logger logger = LoggerFactory
			.getLogger(SeatReservationUtil.class);

	/**
	 * Hold time in milliseconds, read by isReservationExpired; until a reservation is older than
	 * this, a forced reserve from another client is refused unless that method's other conditions
	 * let it through.
	 */
	private static int reservationHoldMillis = SettingKeys.ONE_HOUR_IN_MILLIS;

	/**
	 * NO_FREE_SEATS and NO_FREE_TOKEN_SEATS share the seats-exhausted reply, so the caller cannot
	 * tell a full pool from a full token.
	 */
	@Nonnull
	public static SimpleJsonResponse reserveSeatResponse(final boolean force,
			@Nonnull AccessToken accessToken, @Nonnull RebelClient rebelClient) {
		ReservationResult result = reserveSeat(force, accessToken, rebelClient);
		switch (result) {
		case SUCCESS:
			return SimpleJsonResponse.getSuccessResponse();
		case SEAT_ALREADY_RESERVED:
			return SimpleJsonResponse.getSeatAlreadyReservedResponse();
		case SEAT_TAKEN_LESS_THAN_HOUR_AGO:
			return SimpleJsonResponse.getSeatReservedLessThanHourAgoResponse();
		case OFFLINE_SEAT_ON_ANOTHER_DEVICE:
			return SimpleJsonResponse.getSeatReservedOfflineLeaseExistsResponse();
		case NO_FREE_SEATS:
		case NO_FREE_TOKEN_SEATS:
			return SimpleJsonResponse.getSeatsExhaustedResponse();
		default:
			// Every current constant has a case above, so this is reached only by a constant
			// without one.
			throw new IllegalStateException("Could not reserve a seat: " + result);
		}
	}

	/**
	 * @param force - forcibly take the seat from another machine
	 * @param accessToken - the token from which the seat should be taken.
	 * 		Must be a managed license token.
	 * @param rebelClient - the client that will get the reserved seat
	 * @return one of the possible reserving results
	 */
	@Nonnull
	static ReservationResult reserveSeat(final boolean force, @Nonnull AccessToken accessToken,
			@Nonnull RebelClient rebelClient) {
		
		// Only managed tokens pass, so on this path selectSeatPool never takes its floating-token
		// branch.
		if (!LicenseType.LS_MANAGED.equals(accessToken.getLicenseType())) throw new RuntimeException(
			"can't reserve a seat for non managed license");
		
		// Looked up by user and product, not by client, so a reservation held on another of the
		// same user's machines is found here.
		SeatReservation activeReservation = SeatReservation.findActive(rebelClient.getRebelUser(), accessToken.getProduct());
		Calendar now = Calendar.getInstance();
		
		if (activeReservation != null) {
			// Reloads the stored reservation before its client id is compared and before its
			// reservedAt is read for the hold check.
			activeReservation.refresh();
			// For the same client only updatedAt moves and reservedAt stays, so the hold time
			// keeps counting from the first reservation.
			if (rebelClient.id.equals(activeReservation.getRebelClient().id)) {
				// already reserved for this machine, just update updatedAt
				activeReservation.setUpdatedAt(new Date());
				activeReservation.save();
				return ReservationResult.SUCCESS;
			}

			// A forced takeover passes the other client's unique active lease so tryReserveSeat
			// can refuse while that lease is offline and still valid; without force the call falls
			// through to SEAT_ALREADY_RESERVED.
			if (force) {
				return tryReserveSeat(accessToken, rebelClient,
						activeReservation,
						Lease.findUniqueActiveByRebel(activeReservation.getRebelClient().id),
								now);
			}
		} else {
			// With no active reservation a seat is handed out, forced or not.
			return tryReserveSeat(accessToken, 
					rebelClient, null, null, now);
		}

		// Reached by every non-forced call for a different client's reservation.
		return ReservationResult.SEAT_ALREADY_RESERVED;
	}
	
	
	/**
	 * Checks run in a fixed order: the old lease first, then the old reservation's hold, and only
	 * then is the old reservation deactivated and a pool chosen. With no old reservation and no
	 * lease both checks pass, and the outcome rests on selectSeatPool alone. If selectSeatPool
	 * refuses, its result is returned after the old reservation has already been deactivated.
	 */
	@Nonnull
	private static ReservationResult tryReserveSeat(@Nonnull AccessToken accessToken, @Nonnull RebelClient rebelClient,
			@Nullable SeatReservation activeOldReservation, @Nullable Lease oldLease, @Nonnull Calendar now) {
		
		RebelUser rebelUser = rebelClient.getRebelUser();
		
		// An offline lease still inside its validity blocks the takeover even when the hold time
		// has passed, giving OFFLINE_SEAT_ON_ANOTHER_DEVICE.
		if (isLeaseReleasable(oldLease, now)) {
			if (isReservationExpired(activeOldReservation, now)) {
				if (activeOldReservation != null) {
					// deactivate the old reservation before taking the seat over
					activeOldReservation.deactivate();
				}

				// find which pool to get the seat from
				Pair<ReservationResult, SeatPoolType> poolSelection = selectSeatPool(rebelClient,
						accessToken, activeOldReservation);

				// A null pool means refusal; the left side holds the reason and is returned
				// unchanged.
				if (poolSelection.getRight() == null) {
					return poolSelection.getLeft();
				}

				SeatPoolType seatPoolType = poolSelection.getRight();
				logger.info("New seatReservation will come from pool type {} for client {}", 
						seatPoolType, rebelClient);
				
				SeatReservation newReservation = new SeatReservation();
				newReservation.setRebelClient(rebelClient);
				newReservation.setAccessToken(accessToken);
				newReservation.setActive(true);
				newReservation.setReservedAt(new Date());
				// updatedAt starts equal to reservedAt. deactivateReservationsInPool picks the
				// smallest updatedAt first, so reservations that were never refreshed go before
				// refreshed ones.
				newReservation.setUpdatedAt(newReservation.getReservedAt());

				newReservation.save();

				// Update RebelSuite usage flag: set only when the seat comes from the shared pool
				rebelUser.setUsingRebelSuite(seatPoolType == SeatPoolType.RebelSuite);
				// A standalone pool sets the flag to false, which clears it for a user who had it
				// set.
				rebelUser.save();
				
				logger.info("Giving out a new SeatReservation: {}", newReservation);
				Global.reportEvent(new SeatAcquiredEvent(newReservation));

				// warn when seats run out
				SeatsExhaustedMailService.scheduleSeatsExhaustedCheck(LicenseType.LS_MANAGED, seatPoolType);
				
				return ReservationResult.SUCCESS;
			} else {
				// the old reservation is still held
				logger.warn("can't reserve seat: the seat was reserved less than a hour ago for user {}",
						rebelUser.getEmail());
				return ReservationResult.SEAT_TAKEN_LESS_THAN_HOUR_AGO;
			}
		} else {
			logger.warn("can't reserve seat: client {} has offline seat active",
					rebelUser.getEmail());
			return ReservationResult.OFFLINE_SEAT_ON_ANOTHER_DEVICE;
		}
	}

	/**
	 * Whether the old reservation may be taken over: there is none, its hold time
	 * has passed, or the user has no reservations for a different client
	 */
	private static boolean isReservationExpired(@Nullable SeatReservation oldReservation,
			@Nonnull Calendar now) {

		// The null test comes first, so getReservedAt is read only on a real reservation. The age
		// test is strict: a reservation exactly reservationHoldMillis old is still held and passes
		// only through the third condition.
		return oldReservation == null
				|| now.getTimeInMillis()
						- oldReservation.getReservedAt().getTime() > reservationHoldMillis 
				|| SeatReservation.hasNoReservationsForDifferentClient(oldReservation);
	}

	private static boolean isLeaseReleasable(@Nullable Lease lease, @Nonnull Calendar now) {
		if (lease == null) return true;
		// No lease or an online lease can be released at once. An offline lease can be released
		// only once now is after validUntil, so at exactly validUntil it still blocks.
		return !lease.isOffline() || now.after(lease.getValidUntil());
	}

	/**
	 * Groups all active reservations by SeatReservationKeyFunction, deactivates the older
	 * same-product duplicates in each group and returns the total deactivated.
	 */
	public static int removeDuplicateSeats() {
		List<SeatReservation> reservations = SeatReservation.findAllActive();

		// group the reservations
		Collection<Collection<SeatReservation>> reservationsByUser = Multimaps
				.index(reservations, new SeatReservationKeyFunction() )
				.asMap().values();

		int nrChanged = 0;
		for (Collection<SeatReservation> byUser : reservationsByUser) {
			// A failure in one group is logged and the loop goes on; that group's count is not
			// added, even for reservations it deactivated before failing.
			try {
				nrChanged += deactivateDuplicates(byUser);
			} catch (Exception e) {
				logger.warn("Error deduplication seats: {}", byUser, e);
			}
		}

		if (nrChanged > 0) {
			logger.info("Removing duplicate entries finished, nr removed: {}", nrChanged);
		}
		
		return nrChanged;
	}

	/**
	 * In case there are several reservations for the same product in a group,
	 * mark older ones inactive @return number of deactivated seats
	 */
	private static int deactivateDuplicates(@Nonnull Collection<SeatReservation> byUser) {
		// Keeps the reservation with the latest reservedAt per product. Example: A at 09:00 is
		// stored; B at 10:00 finds A not later, so B replaces A and A is deactivated. On equal
		// times the reservation seen later is kept. Three reservations for one product give a
		// count of 2.
		int countDuplicates = 0;

		HashMap<Product, SeatReservation> reservationByProduct = new HashMap<Product, SeatReservation>();

		for (SeatReservation reservation : byUser) {
			Product productId = reservation.getAccessToken().getProduct();

			if (reservationByProduct.containsKey(productId)) {
				if (reservationByProduct.get(productId).getReservedAt().getTime() > reservation
						.getReservedAt().getTime()) {
					// deactivate current reservation
					reservation.deactivate();
				} else {
					// stored entry is older, keep the current one instead
					SeatReservation oldVal = reservationByProduct.put(productId, reservation);
					oldVal.deactivate();
				}

				countDuplicates++;
			} else {
				reservationByProduct.put(productId, reservation);
			}
		}

		return countDuplicates;
	}

	public static void deactivateSurplusReservations() {
		int failed = 0;
		
		for (SeatPoolType pool : SeatPoolType.values()) {
			int active = SeatReservation.getReservedSeatCount(pool);
			int licensed = License.getTotalSeatsCount(LicenseType.LS_MANAGED, pool);
			// Example: 12 active reservations against 10 licensed seats give a surplus of 2; a
			// zero or negative surplus leaves the pool alone.
			int surplus = active - licensed;
			if (surplus > 0) {
				// Counts the surplus asked for, not the reservations actually deactivated, which
				// for the RebelSuite pool are chosen per user.
				failed += surplus;
				deactivateSurplusInPool(pool, surplus);
			}
		}
		
		if (failed > 0) {
			logger.warn("Deactivated {} surplus SeatReservations (there were more SeatReservations than licenses).", failed);
		}
	}

	private static void deactivateSurplusInPool(@Nonnull SeatPoolType pool, int surplus) {
		if (pool == SeatPoolType.RebelSuite) {
			deactivateRebelSuiteSeats(surplus);
		} else {
			deactivateReservationsInPool(pool, surplus);
		}
	}
	
	/**
	 * Deactivates up to surplus active reservations for the pool's products held by users not on
	 * RebelSuite, least recently updated first; fewer are touched if fewer match.
	 */
	private static void deactivateReservationsInPool(@Nonnull SeatPoolType pool, int surplus) {
		for (SeatReservation reservation : SeatReservation.find
				.setMaxRows(surplus)
				.where().eq("active", true)
				.in("accessToken.product", pool.getProducts())
				.eq("rebelClient.rebelUser.usingRebelSuite", false)
				.orderBy("updatedAt").findList()) {
			reservation.deactivate();
		}
	}
	
	/**
	 * The query lists active RebelSuite users with at least one active reservation, least recently
	 * active client first. The first surplus users get SeatReservation.deactivateForUser and
	 * Lease.deactivateForUser, so the cut is per user rather than per reservation.
	 */
	private static void deactivateRebelSuiteSeats(int surplus) {
		final String user_sr_lease_stats = "SELECT ru.id, max(rc.last_active_at) last_active "
				+ "  FROM rebel_user ru "
				+ "  JOIN rebel_client rc ON rc.rebel_user_id = ru.id "
				+ "  JOIN seat_reservation sr ON sr.rebel_client_id = rc.id AND sr.is_active "
				+ " WHERE ru.is_active AND ru.using_rebel_suite"
				+ " GROUP BY ru.id ORDER BY last_active ASC ";
		
		// deactivate seats of the least recently active RebelSuite users
		for (SqlRow u : Ebean.createSqlQuery(user_sr_lease_stats)
				.setMaxRows(surplus).findList()) {

			RebelUser user = RebelUser.get(u.getLong("id"));
				
			SeatReservation.deactivateForUser(user);
			Lease.deactivateForUser(user);
		}
	}

	public static void deactivateGroupReservations(@Nonnull AccessGroup group) {
		int deleted = 0;
		List<AccessToken> tokens = group.getTokens();
		List<SeatReservation> reservations = SeatReservation.findAllActive();
		Set<RebelUser> affected_users = new HashSet<RebelUser>();

		// Tokens match by id, so distinct objects for the same token still match; each match
		// deactivates the reservation and records its user.
		for (SeatReservation reservation : reservations) {
			for (AccessToken token : tokens) {
				if (reservation.getAccessToken().id.equals(token.id)) {
					deleted++;
					reservation.deactivate();
					affected_users.add(reservation.getRebelClient().getRebelUser());
				}
			}
		}

		// Runs after all of the group's reservations are deactivated, so a user whose only seats
		// came from this group loses the RebelSuite flag.
		for (RebelUser user : affected_users) {
			if (user.isUsingRebelSuite() && 
					SeatReservation.findAllActive(user).isEmpty()) {
				logger.info("User {} doesn't have any SeatReservations left, disabling RebelSuite flag", user);
				user.setUsingRebelSuite(false);
			}
		}
		// Saves each affected user, whether or not the flag changed.
		Ebean.saveAll(affected_users);

		if (deleted > 0) {
			logger.info("Deactivated {} SeatReservation{} belonging to the deleted group",
					deleted, deleted == 1 ? "" : "s");
		}
	}

	/** 
	 @return
	 <ul>
		 <li>left: null if reservation can continue with selected pool, 
		 		a ReservationResult error if the pool can't be used.</li>
		 <li>right: a non-null value if the reservation can continue with selected pool,
		 		null if reserving a seat is rejected</li>
	 </ul>
	 */
	@Nonnull
	public static Pair<ReservationResult, SeatPoolType> selectSeatPool(@Nonnull RebelClient rebelClient, 
			@Nonnull AccessToken token, @Nullable SeatReservation oldReservation) {
		
		// Floating tokens skip the RebelSuite logic and get the JRebel pool or a refusal.
		if (token.getLicenseType() == LicenseType.LS_FLOATING) {
			return selectFloatingSeat(token);
		} 

		boolean hasOldReservation = (oldReservation != null);
		
		// For a user already on RebelSuite this can succeed without any check for free seats in
		// that pool.
		if (canUseRebelSuitePool(rebelClient, token, hasOldReservation)) {
			return Pair.of(null, SeatPoolType.RebelSuite);
		} else {
			Pair<SeatPoolType, Integer> pool_and_count = findStandalonePool(rebelClient, token, hasOldReservation);

			SeatPoolType pool = pool_and_count.getLeft();
			int free_seat_count = pool_and_count.getRight();

			// An old reservation is being replaced, so no free-seat or token-limit check is made.
			if (hasOldReservation) {
				return Pair.of(null, pool);
			} else {
				LicenseType license_type = token.getLicenseType();
				// The pool check comes first: when the pool is full the reply is NO_FREE_SEATS
				// even if the token still has unused seats, and only the pool event is recorded.
				if (free_seat_count == 0) {
					logger.info("Refused {} lease acquire request: seats exhausted! "
							+ "(requester ip = {}, os-username = {})",
							token.getProduct(),
							rebelClient.getIp(), rebelClient.getUsername());
					
					notifyNoSeatsLeft(license_type, token.getProduct());
					
					return Pair.<ReservationResult, SeatPoolType>of(ReservationResult.NO_FREE_SEATS, null);
				} else if (token.countUnusedSeats() == 0) {
					logger.info("Refused {} lease acquire request: {} token seats exhausted! "
							+ "(requester ip = {}, os-username = {})",
							token.getProduct(), token.getName(),
							rebelClient.getIp(), rebelClient.getUsername());
					
					notifyGroupLimitExceeded(license_type, token.getGroup(), token.getProduct());
					
					return Pair.<ReservationResult, SeatPoolType>of(ReservationResult.NO_FREE_TOKEN_SEATS, null);
				} else {
					return Pair.of(null, pool);
				}
			}
		}
	}

	/**
	 * Example: a user not on RebelSuite who holds a reservation for another product, has no old
	 * reservation and finds one free RebelSuite seat gets the shared pool. A user not on
	 * RebelSuite with no other active product never does.
	 */
	private static boolean canUseRebelSuitePool(@Nonnull RebelClient rebelClient, 
			@Nonnull AccessToken token, boolean hasOldReservation) {
		RebelUser user = rebelClient.getRebelUser();
		if (user.isUsingRebelSuite()) {
			// keep using the RebelSuite pool if the user has an old reservation
			// or reservations for other products
			return (hasOldReservation || hasOtherActiveProducts(rebelClient, token));
		} else {
			// otherwise only when the user has other active products
			// and the RebelSuite pool has free seats
			boolean idle = (!hasOldReservation && hasOtherActiveProducts(rebelClient, token));
			boolean has_seat_in_pool = License.getFreeSeatsCount(token.getLicenseType(), 
					SeatPoolType.RebelSuite) > 0;
			return idle && has_seat_in_pool;
		}
	}

	/**
	 * Starts with the product's standalone pool and its free count. The shared pool is consulted
	 * only when there is no old reservation, no free standalone seat and some managed RebelSuite
	 * seats. Free seats there move the request to RebelSuite. Otherwise a successful switch of
	 * another user yields RebelSuite with a count of 1. If the switch fails, the standalone pool
	 * comes back with the RebelSuite free count, which is 0.
	 */
	@Nonnull
	private static Pair<SeatPoolType, Integer> findStandalonePool(@Nonnull RebelClient rebelClient, 
			@Nonnull AccessToken token, boolean hasOldReservation) {
		
		LicenseType license_type = token.getLicenseType();
		Product product = token.getProduct();
		
		SeatPoolType pool = SeatPoolType.getStandalonePool(product);
		int free_seat_count = License.getFreeSeatsCount(license_type, pool);

		boolean has_shared_seats = License.getTotalManagedSeatsCount(SeatPoolType.RebelSuite) > 0;
		
		if (!hasOldReservation && free_seat_count == 0 && has_shared_seats) {
			// borrow a seat from the shared RebelSuite pool
			free_seat_count = License.getFreeSeatsCount(license_type, SeatPoolType.RebelSuite);
			if (free_seat_count > 0) {
				pool = SeatPoolType.RebelSuite;
			} else {
				// try to free a RebelSuite seat by switching another user to standalone seats
				if (canFreeRebelSuiteSeat(rebelClient, product)) {
					pool = SeatPoolType.RebelSuite;
					free_seat_count = 1;
				}
			}
		}
		
		return Pair.of(pool, free_seat_count);
	}

	private static boolean canFreeRebelSuiteSeat(@Nonnull RebelClient rebelClient, @Nonnull Product product) {
		// The idle list joins the requester's other active products with every product that has
		// free managed seats; the LinkedHashSet drops repeats.
		Set<Product> other_active_product_list = new LinkedHashSet<Product>();
		other_active_product_list.addAll(listOtherActiveProducts(rebelClient, product));
		other_active_product_list.addAll(listProductsWithFreeSeats(LicenseType.LS_MANAGED));
		
		return canSwitchUserToStandalone(new ArrayList<Product>(other_active_product_list));
	}

	@Nonnull
	private static List<Product> listProductsWithFreeSeats(@Nonnull LicenseType license_type) {
		List<Product> products = new ArrayList<Product>();
		for (Product check_product : Product.values() ) {
			if (License.getFreeSeatsCount(license_type, check_product) > 0)
				products.add(check_product);
		}
		return products;
	}
	
	private static boolean hasOtherActiveProducts(@Nonnull RebelClient client, @Nonnull AccessToken token) {
		return !listOtherActiveProducts(client, token.getProduct()).isEmpty();
	}
	
	@Nonnull
	private static List<Product> listOtherActiveProducts(@Nonnull RebelClient client, @Nonnull Product product) {
		Set<Product> products = new LinkedHashSet<Product>();
		// Collects the distinct products of the user's active reservations across all clients,
		// then drops the requested product.
		for (SeatReservation sr : SeatReservation.findAllActive(client.getRebelUser())) {
			products.add(sr.getAccessToken().getProduct());
		}
		products.remove(product);
		return new ArrayList<Product>(products);
	}
	
	@Nonnull
	private static Pair<ReservationResult, SeatPoolType> selectFloatingSeat(@Nonnull AccessToken token) {
		// Same order as the managed path: the pool-wide count is checked first, then the token's
		// unused seats; success yields the JRebel pool.
		if (License.getFreeSeatsCount(token.getLicenseType(), token.getProduct()) == 0) {
			notifyNoSeatsLeft(token.getLicenseType(), token.getProduct());
			return Pair.<ReservationResult, SeatPoolType>of(ReservationResult.NO_FREE_SEATS, null);
		} else if (token.countUnusedSeats() == 0) {
			notifyGroupLimitExceeded(token.getLicenseType(), token.getGroup(), token.getProduct());
			return Pair.<ReservationResult, SeatPoolType>of(ReservationResult.NO_FREE_TOKEN_SEATS, null);
		} else {
			return Pair.of(null, SeatPoolType.JRebel);
		}
	}
	
	private static boolean canSwitchUserToStandalone(@Nonnull List<Product> idle_products) {
		if (idle_products.isEmpty()) {
			return false;
		}
		
		// Products with no free seat are all products minus the idle ones. Example: with products
		// P1, P2 and P3 and idle [P1], the query looks for a user holding no seat for P2 or P3.
		List<Product> no_seat_products = new ArrayList<Product>(Arrays.asList(Product.values()));
		for (Product idle_product : idle_products) {
			no_seat_products.remove(idle_product);
		}
		
		return switchOneUserToStandalone(no_seat_products);
	}

	/**
	 * Among active RebelSuite users with active reservations, none of them for a no-seat product,
	 * picks the user with the fewest distinct products, then the oldest client activity. Only that
	 * user's flag is cleared; the user's reservations are not touched here.
	 */
	private static boolean switchOneUserToStandalone(@Nonnull List<Product> no_seat_products) {
		// pick the RebelSuite user with the fewest products and the oldest activity
		// who holds no seat for any of the given products
		String user_sr_lease_stats = "SELECT ru.id AS rebel_user_id, "
				+ "count(DISTINCT at1.product) AS product_count, "
				+ "max(rc1.last_active_at) AS last_used "
				+ "FROM rebel_user ru "
				+ "  JOIN rebel_client rc1 ON rc1.rebel_user_id = ru.id "
				+ "  JOIN seat_reservation sr1 ON sr1.rebel_client_id = rc1.id AND sr1.is_active = TRUE "
				+ "  JOIN access_token at1 ON at1.id = sr1.access_token_id "
				+ "WHERE 1 = 1 "
				+ " AND ru.is_active = TRUE "
				+ "  AND ru.using_rebel_suite = TRUE "
				+ "  AND NOT exists( "
				+ "    SELECT 1 "
				+ "    FROM dual "
				+ "      JOIN rebel_client rc2 ON rc2.rebel_user_id = ru.id "
				+ "      JOIN seat_reservation sr2 ON sr2.rebel_client_id = rc2.id AND sr2.is_active "
				+ "      JOIN access_token at2 ON at2.id = sr2.access_token_id "
				+ "    WHERE at2.product IN (:no_seat_products)"
				+ "   )"
				+"GROUP BY ru.id ORDER BY product_count ASC, last_used ASC";

		SqlRow u = Ebean.createSqlQuery(user_sr_lease_stats)
				.setParameter("no_seat_products", no_seat_products).setMaxRows(1).findUnique();

		// No candidate user, so nothing is switched and no seat is freed.
		if (u == null) 
			return false;
		
		RebelUser user = RebelUser.get(u.getLong("rebel_user_id"));
		user.setUsingRebelSuite(false);
		user.save();
		logger.info("Seat switched to standalone for user {}", user);
		
		// count the switches
		InternalStorage.incrementLongValue(Key.SWITCH_COUNT);
	
		return true;
	}
	
	private static void notifyNoSeatsLeft(final LicenseType licenseType, final Product product) {
		final LicenseServerUser currentUser = CurrentUserResolver.getCurrentUser();
		
		Map<String, Object> eventData = new HashMap<String, Object>();
		eventData.put("licenseType", licenseType.name());
		eventData.put("product", product.getProductName());
		
		// Passes a date one hour before now as the last argument to EventRecorder.recordEvent.
		EventRecorder.recordEvent(EventType.NOT_ENOUGH_SEATS_IN_WHOLE_SEAT_POOL, currentUser, eventData, DateTime.now().minusHours(1).toDate());
	}
	
	private static void notifyGroupLimitExceeded(final LicenseType licenseType, AccessGroup group, final Product product) {
		final LicenseServerUser currentUser = CurrentUserResolver.getCurrentUser();
		
		Map<String, Object> eventData = new HashMap<String, Object>();
		eventData.put("licenseType", licenseType.name());
		eventData.put("product", product.getProductName());
		// The limit is the license's total seats for the type and product, not a token-level or
		// group-level count.
		eventData.put("limit", License.getTotalSeatsCount(licenseType, product));
		eventData.put("group", group.getName());
		
		EventRecorder.recordEvent(EventType.EXCEED_GROUP_LIMIT, currentUser, eventData, DateTime.now().minusHours(1).toDate());
	}

	public enum ReservationResult {

		SUCCESS,
		SEAT_ALREADY_RESERVED,
		SEAT_TAKEN_LESS_THAN_HOUR_AGO,
		OFFLINE_SEAT_ON_ANOTHER_DEVICE,
		NO_FREE_SEATS,
		NO_FREE_TOKEN_SEATS;
	}
}
