package models;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.Model;
import com.avaje.ebean.SqlRow;
import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.SettingKeys;
import com.talnolio.ls.core.ActivationCheck;
import com.talnolio.ls.dto.json.LeaseCreateDto;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.apache.commons.lang3.time.DateUtils;

/**
 * A seat lent to one agent installation (rebel) through one access token. A lease is active until
 * it is expired; an offline lease lasts its whole validity without heartbeats.
 */
@Entity
public class Lease extends KeyedEntity {

    @ManyToOne
    private RebelClient rebel;

    @ManyToOne
    private AccessToken token;

    private Calendar createdAt;

    private Calendar updatedAt;

    private Calendar validFrom;

    private Calendar validUntil;

    private boolean offline;

    private boolean expired;

    private long timeDifference;

    public static Model.Find<Long, Lease> find = new LeaseFind();

    public Lease() {
        // Set when the object is built, not when it is saved.
        this.createdAt = Calendar.getInstance();
        this.updatedAt = this.createdAt;
    }

    /**
     * @return the newest active lease of the client on the token, or null
     */
    public static Lease findUniqueActiveByRebelClientAndAccessToken(Long rebelId, Long tokenId) {
        return find.where().eq("rebel.id", rebelId).eq("token.id", tokenId).eq("expired", false)
            .orderBy("id desc").setMaxRows(1).findUnique();
    }

    /**
     * @return the newest active lease of the client, or null
     */
    public static Lease findUniqueActiveByRebel(Long rebelClientId) {
        return find.where().eq("rebel.id", rebelClientId).eq("expired", false)
            .orderBy("id desc").setMaxRows(1).findUnique();
    }

    public static List<Lease> findAllActiveByRebel(Long rebelId) {
        return find.where().eq("rebel.id", rebelId).eq("expired", false).findList();
    }

    /**
     * @return that lease if it is active and belongs to the client, or null
     */
    public static Lease findActiveByIdAndRebel(Long leaseId, Long rebelId) {
        return find.where().idEq(leaseId).eq("rebel.id", rebelId).eq("expired", false).findUnique();
    }

    /**
     * Expires every active lease of every client of the user.
     */
    public static void deactivateForUser(RebelUser user) {
        for (Lease lease : find.where().eq("rebel.rebelUser.id", user.getId()).eq("expired", false).findList()) {
            lease.expire();
        }
    }

    public static Integer getActiveOfflineLeasesCount(Product product) {
        return find.where().eq("expired", false).eq("offline", true).eq("token.product", product).findCount();
    }

    /**
     * Distinct users with a lease for the product updated during the last 7 days.
     */
    public static Integer getUniqueActiveUsersLastWeek(Product product) {
        SqlRow row = Ebean.createSqlQuery(
            "SELECT COUNT(DISTINCT rc.rebel_user_id) AS users FROM lease l" +
                " JOIN rebel_client rc ON rc.id = l.rebel_id" +
                " JOIN access_token t ON t.id = l.token_id" +
                " WHERE t.product = :product AND l.updated_at >= :since")
            .setParameter("product", product)
            .setParameter("since", DateUtils.addDays(new Date(), -7))
            .findUnique();
        return row.getInteger("users");
    }

    /**
     * Active leases on tokens of floating groups.
     */
    public static int getActiveFloatingLeasesCount() {
        return find.where().eq("expired", false)
            .eq("token.group.licenseType", LicenseType.LS_FLOATING.getCode()).findCount();
    }

    public void expire() {
        this.expired = true;
        save();
    }

    /**
     * Offline: valid from now for the given number of days.
     */
    public void prepareOfflineLease(int days) {
        this.offline = true;
        this.validFrom = Calendar.getInstance();
        this.validUntil = (Calendar) validFrom.clone();
        this.validUntil.add(Calendar.DATE, days);
    }

    /**
     * Online: valid from now for one hour.
     */
    public void prepareOnlineLease() {
        this.offline = false;
        this.validFrom = Calendar.getInstance();
        this.validUntil = (Calendar) validFrom.clone();
        this.validUntil.add(Calendar.MILLISECOND, SettingKeys.ONE_HOUR_IN_MILLIS);
    }

    /**
     * The reply to a lease request, with the details of the license that serves the seat. The
     * signature is left out: the server holds no signing key.
     */
    public JsonNode toLeaseCreateJson(String randomness) {
        LicenseType licenseType = getLicenseTypeEnum();
        SeatPoolType pool = LicenseType.LS_MANAGED.equals(licenseType) && getRebel().getRebelUser().isUsingRebelSuite()
            ? SeatPoolType.RebelSuite : SeatPoolType.getStandalonePool(getToken().getProduct());
        License license = License.findNewestActive(licenseType, pool);
        return new LeaseCreateDto(id, randomness, null, offline, validFrom, validUntil,
            ActivationCheck.getActivationDetails().getCompany(),
            licenseType == null ? null : licenseType.getCode(),
            license != null && license.isEvaluation(),
            license == null ? null : license.getOrderId(),
            License.getZeroIds(), pool.name(),
            license == null ? null : license.getValidFrom(),
            license == null ? null : license.getValidUntil()).toJson();
    }

    /**
     * The reply to a lease update: the same details as on creation, without client randomness.
     */
    public JsonNode toLeaseUpdateJson() {
        return toLeaseCreateJson(null);
    }

    public LicenseType getLicenseTypeEnum() {
        return getToken().getLicenseType();
    }

    public RebelClient getRebel() {
        return rebel;
    }

    public void setRebel(RebelClient rebel) {
        this.rebel = rebel;
    }

    public AccessToken getToken() {
        return token;
    }

    public void setToken(AccessToken token) {
        this.token = token;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Calendar getValidFrom() {
        return validFrom;
    }

    public Calendar getValidUntil() {
        return validUntil;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setTimeDifference(long timeDifference) {
        this.timeDifference = timeDifference;
    }

    @Override
    public String toString() {
        return "Lease[id=" + id + ", offline=" + offline + ", expired=" + expired + "]";
    }
}
