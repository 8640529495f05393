package models;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.Model;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A managed seat held by a client through an access token. A user flagged usingRebelSuite holds
 * seats of the shared RebelSuite pool, every other reservation counts in its product's pool.
 */
@Entity
public class SeatReservation extends KeyedEntity {

    @ManyToOne
    private RebelClient rebelClient;

    @ManyToOne
    private AccessToken accessToken;

    @Column(name = "is_active")
    private boolean active;

    @Temporal(TemporalType.TIMESTAMP)
    private Date reservedAt;

    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedAt;

    public static Model.Find<Long, SeatReservation> find = new SeatReservationFind();

    /**
     * @return the user's newest active reservation for the product, or null
     */
    public static SeatReservation findActive(RebelUser user, Product product) {
        if (user == null) {
            return null;
        }
        return find.where().eq("rebelClient.rebelUser.id", user.getId()).eq("accessToken.product", product)
            .eq("active", true).orderBy("updatedAt desc").setMaxRows(1).findUnique();
    }

    public static List<SeatReservation> findAllActive() {
        return find.where().eq("active", true).findList();
    }

    public static List<SeatReservation> findAllActive(RebelUser user) {
        return find.where().eq("active", true).eq("rebelClient.rebelUser.id", user.getId()).findList();
    }

    /**
     * Moves the reservation to the token.
     *
     * @return the number of rows updated
     */
    public static Integer updateAccessToken(SeatReservation reservation, AccessToken token) {
        int updated = Ebean.createSqlUpdate("UPDATE seat_reservation SET access_token_id = :tokenId WHERE id = :id")
            .setParameter("tokenId", token.getId())
            .setParameter("id", reservation.getId())
            .execute();
        reservation.refresh();
        return updated;
    }

    public static void deactivateForUser(RebelUser user) {
        for (SeatReservation reservation : findAllActive(user)) {
            reservation.deactivate();
        }
    }

    /**
     * Seats taken from the pool: RebelSuite seats are counted per user, other pools per
     * reservation of a user not using RebelSuite.
     */
    public static int getReservedSeatCount(SeatPoolType pool) {
        if (pool == SeatPoolType.RebelSuite) {
            return Ebean.createSqlQuery(
                "SELECT COUNT(DISTINCT rc.rebel_user_id) AS users FROM seat_reservation sr" +
                    " JOIN rebel_client rc ON rc.id = sr.rebel_client_id" +
                    " JOIN rebel_user ru ON ru.id = rc.rebel_user_id" +
                    " WHERE sr.is_active = :active AND ru.using_rebel_suite = :active")
                .setParameter("active", true)
                .findUnique().getInteger("users");
        }
        return find.where().eq("active", true).in("accessToken.product", pool.getProducts())
            .eq("rebelClient.rebelUser.usingRebelSuite", false).findCount();
    }

    /**
     * Active reservations on tokens of the product, whatever their pool.
     */
    public static int getReservedSeatCount(Product product) {
        return find.where().eq("active", true).eq("accessToken.product", product).findCount();
    }

    /**
     * @return true when the reservation's user has no active reservation on another client
     */
    public static boolean hasNoReservationsForDifferentClient(SeatReservation reservation) {
        return find.where().eq("active", true)
            .eq("rebelClient.rebelUser.id", reservation.getRebelUser().getId())
            .ne("rebelClient.id", reservation.getRebelClient().getId()).findCount() == 0;
    }

    public void deactivate() {
        this.active = false;
        save();
    }

    public RebelUser getRebelUser() {
        return getRebelClient().getRebelUser();
    }

    public RebelClient getRebelClient() {
        return rebelClient;
    }

    public void setRebelClient(RebelClient rebelClient) {
        this.rebelClient = rebelClient;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getReservedAt() {
        return reservedAt;
    }

    public void setReservedAt(Date reservedAt) {
        this.reservedAt = reservedAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "SeatReservation[id=" + id + ", active=" + active + "]";
    }
}
