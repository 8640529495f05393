/*
 * Turns uploaded license data into License rows and answers seat and coverage questions from the
 * active ones. fromLicenseData copies each LicenseData property into a new, unsaved, active
 * entity. The static queries then read active licenses only. Seat math joins three sources: totals
 * come from the licenses' seat counts, used seats come from SeatReservation for managed licenses
 * or from unexpired Lease rows for floating ones, and free seats are the difference. The type is
 * stored as the integer LicenseType code, so queries compare against getCode() while getters
 * convert back through LicenseType.fromCode.
 */
package models;

import com.avaje.ebean.Model;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talnolio.licensing.LicenseType;
import com.talnolio.licensing.license.LicenseData;
import com.talnolio.licensing.license.LicenseKeys;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * An uploaded license: its holder, type (floating or managed, stored as the LicenseType code),
 * seat pool and seats. Only active licenses count; an expired or removed one is deactivated.
 */
@Entity
public class License extends KeyedEntity {

    private String uid;

    private String licensee;

    private String licenseeEmail;

    private String organization;

    /**
     * Holds LicenseType.getCode(), not the enum, so every query on this column must pass
     * type.getCode().
     */
    private Integer licenseType;

    /**
     * Left at JRebel by the data constructor when no pool matches the license's product.
     */
    private SeatPoolType seatPoolType;

    private boolean evaluation;

    /**
     * Null when the seat property is missing or not all digits; seat totals then add nothing for
     * this license.
     */
    private Integer seats;

    @Temporal(TemporalType.TIMESTAMP)
    private Date validFrom;

    @Temporal(TemporalType.TIMESTAMP)
    private Date validUntil;

    /**
     * The license file, Base64 encoded.
     */
    @Lob
    @JsonIgnore
    private String rawLicense;

    /**
     * Every static lookup below filters on this flag, so a license set inactive drops out of all
     * counts at once.
     */
    private boolean active;

    private String orderId;

    private String zeroId;

    public static Model.Find<Long, License> find = new LicenseFind();

    public License() {
    }

    /**
     * Reads the properties of the license data (LicenseKeys). Written as a constructor because
     * Ebean's enhancement intercepts field writes in constructors and instance methods only.
     */
    private License(LicenseData data) {
        this.uid = text(data.getProperty(LicenseKeys.UID_KEY));
        this.licensee = text(data.getProperty(LicenseKeys.NAME_KEY));
        this.licenseeEmail = text(data.getProperty(LicenseKeys.EMAIL_KEY));
        this.organization = text(data.getProperty(LicenseKeys.ORGANIZATION_KEY));
        // Only a trimmed value equal to "true", ignoring case, makes the license managed; a
        // missing or other value yields floating.
        boolean managed = flag(data.getProperty(LicenseKeys.MANAGED_KEY));
        this.licenseType = (managed ? LicenseType.LS_MANAGED : LicenseType.LS_FLOATING).getCode();
        this.seatPoolType = SeatPoolType.JRebel;
        // A later matching constant overwrites an earlier one, so the last pool in declaration
        // order whose name or description equals the product wins.
        for (SeatPoolType pool : SeatPoolType.values()) {
            if (pool.name().equalsIgnoreCase(data.getProduct()) || pool.getDescription().equalsIgnoreCase(data.getProduct())) {
                this.seatPoolType = pool;
            }
        }
        this.evaluation = flag(data.getProperty(LicenseKeys.EVALUATION_KEY));
        String seatCount = text(data.getProperty(LicenseKeys.SEATS_KEY));
        // isDigits rejects null, empty, signs and decimals, so "12" gives 12 while "12a" or "-3"
        // gives null; surrounding blanks were already trimmed by text().
        this.seats = NumberUtils.isDigits(seatCount) ? Integer.valueOf(seatCount) : null;
        this.validFrom = date(data.getProperty(LicenseKeys.VALID_FROM_KEY));
        this.validUntil = date(data.getProperty(LicenseKeys.VALID_UNTIL_KEY));
        this.orderId = text(data.getProperty(LicenseKeys.ORDER_ID_KEY));
        this.zeroId = text(data.getProperty(LicenseKeys.ZERO_ID_KEY));
        // Keeps the whole license file so it can be stored alongside the parsed fields.
        this.rawLicense = Base64.encodeBase64String(data.toBytes());
        // A freshly read license counts immediately once saved.
        this.active = true;
    }

    /**
     * A new, unsaved, active license holding the properties of the license data.
     */
    public static License fromLicenseData(LicenseData data) {
        return new License(data);
    }

    private static String text(Object value) {
        // Blank values collapse to null, e.g. "  Acme " becomes "Acme" and "   " becomes null.
        return value == null ? null : StringUtils.trimToNull(value.toString());
    }

    private static boolean flag(Object value) {
        // A null from text() parses as false, so absent flags are off.
        return Boolean.parseBoolean(text(value));
    }

    private static Date date(Object value) {
        // A Date is used as is and a Number is read as epoch milliseconds; any other type, such as
        // a String, gives null.
        if (value instanceof Date) {
            return (Date) value;
        }
        return value instanceof Number ? new Date(((Number) value).longValue()) : null;
    }

    private static List<License> findActive() {
        // Ordered by id, so callers see licenses in upload order.
        return find.where().eq("active", true).orderBy("id").findList();
    }

    /**
     * @return the newest active license of the type and pool, or null
     */
    static License findNewestActive(LicenseType type, SeatPoolType pool) {
        // A null type returns null without a query; otherwise the highest id wins.
        return type == null ? null : find.where().eq("active", true).eq("licenseType", type.getCode())
            .eq("seatPoolType", pool).orderBy("id desc").setMaxRows(1).findUnique();
    }

    /**
     * Seats of the active licenses of the type in the pool (a license without a seat count adds
     * none).
     */
    public static int getTotalSeatsCount(LicenseType type, SeatPoolType pool) {
        int total = 0;
        for (License license : findActive()) {
            // Example: active floating licenses in one pool with 10, 5 and no seats give a total
            // of 15.
            if (license.getLicenseType() == type && license.getSeatPoolType() == pool && license.getSeats() != null) {
                total += license.getSeats();
            }
        }
        return total;
    }

    public static int getTotalSeatsCount(LicenseType type, Product product) {
        return getTotalSeatsCount(type, SeatPoolType.getStandalonePool(product));
    }

    /**
     * Managed: seats reserved in the pool. Floating: active leases on floating tokens of the pool's
     * products.
     */
    public static int getUsedSeatsCount(LicenseType type, SeatPoolType pool) {
        // Managed seats are counted from reservations, not leases.
        if (type == LicenseType.LS_MANAGED) {
            return SeatReservation.getReservedSeatCount(pool);
        }
        // Floating seats in use are unexpired leases whose token group has this type code and
        // whose token product belongs to the pool.
        return Lease.find.where().eq("expired", false).eq("token.group.licenseType", type.getCode())
            .in("token.product", pool.getProducts()).findCount();
    }

    public static int getUsedSeatsCount(LicenseType type, Product product) {
        return getUsedSeatsCount(type, SeatPoolType.getStandalonePool(product));
    }

    public static int getFreeSeatsCount(LicenseType type, SeatPoolType pool) {
        // Clamped at zero, so 10 total with 12 used gives 0 rather than -2.
        return Math.max(0, getTotalSeatsCount(type, pool) - getUsedSeatsCount(type, pool));
    }

    public static int getFreeSeatsCount(LicenseType type, Product product) {
        return getFreeSeatsCount(type, SeatPoolType.getStandalonePool(product));
    }

    public static int getTotalManagedSeatsCount(SeatPoolType pool) {
        return getTotalSeatsCount(LicenseType.LS_MANAGED, pool);
    }

    public static int getTotalFloatingSeatsCount() {
        // Sums the floating totals of every pool, one query per pool.
        int total = 0;
        for (SeatPoolType pool : SeatPoolType.values()) {
            total += getTotalSeatsCount(LicenseType.LS_FLOATING, pool);
        }
        return total;
    }

    public static boolean hasAnyLicense(SeatPoolType pool, LicenseType type) {
        // True when at least one active license has both this pool and this type.
        return find.where().eq("active", true).eq("seatPoolType", pool).eq("licenseType", type.getCode()).findCount() > 0;
    }

    /**
     * Whether an active license serves the product (its own pool or RebelSuite).
     */
    public static boolean hasAnyLicense(Product product) {
        // Builds the whole product map and checks only whether the product is a key.
        return getProductsWithUploadedLicenses().containsKey(product);
    }

    public static boolean isFloatingLicenseUploaded() {
        return find.where().eq("active", true).eq("licenseType", LicenseType.LS_FLOATING.getCode()).findCount() > 0;
    }

    public static boolean isManagedLicenseUploaded() {
        return find.where().eq("active", true).eq("licenseType", LicenseType.LS_MANAGED.getCode()).findCount() > 0;
    }

    /**
     * The products served by active licenses, in Product order, each with the license types that
     * serve it.
     */
    public static Map<Product, Set<LicenseType>> getProductsWithUploadedLicenses() {
        // The EnumMap iterates in Product declaration order. Each LinkedHashSet keeps types in
        // first-seen order and holds each type once, even when several licenses share it.
        Map<Product, Set<LicenseType>> products = new EnumMap<Product, Set<LicenseType>>(Product.class);
        for (License license : findActive()) {
            for (Product product : license.getSeatPoolType().getProducts()) {
                if (!products.containsKey(product)) {
                    products.put(product, new LinkedHashSet<LicenseType>());
                }
                // Every product of the license's pool gets the license's type, so one license can
                // mark several products.
                products.get(product).add(license.getLicenseType());
            }
        }
        return products;
    }

    /**
     * The zero ids of the active licenses; never null.
     */
    public static List<String> getZeroIds() {
        List<String> zeroIds = new ArrayList<String>();
        for (License license : findActive()) {
            // Licenses without a zero id are skipped; with no active licenses the list is empty.
            if (license.getZeroId() != null) {
                zeroIds.add(license.getZeroId());
            }
        }
        return zeroIds;
    }

    /**
     * @return the order id of the newest active license, or null
     */
    public static String getLatestLicenseOrderID() {
        // Highest id among active licenses, whatever its type or pool.
        License license = find.where().eq("active", true).orderBy("id desc").setMaxRows(1).findUnique();
        return license == null ? null : license.getOrderId();
    }

    /**
     * @return the earliest end of validity among the active licenses serving the product, or null
     */
    public static Date getOldestLicenseExpireDate(Product product) {
        Date oldest = null;
        for (License license : findActive()) {
            // Licenses with no end date are ignored. Because before() is strict, an equal date
            // keeps the earlier license's value.
            if (license.getSeatPoolType().getProducts().contains(product) && license.getValidUntil() != null
                && (oldest == null || license.getValidUntil().before(oldest))) {
                oldest = license.getValidUntil();
            }
        }
        return oldest;
    }

    public String getUid() {
        return uid;
    }

    public String getLicensee() {
        return licensee;
    }

    public String getLicenseeEmail() {
        return licenseeEmail;
    }

    public String getOrganization() {
        return organization;
    }

    public LicenseType getLicenseType() {
        // Converts the stored code back to the enum that callers compare by identity.
        return LicenseType.fromCode(licenseType);
    }

    public SeatPoolType getSeatPoolType() {
        return seatPoolType;
    }

    public boolean isEvaluation() {
        return evaluation;
    }

    public Integer getSeats() {
        return seats;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public String getRawLicense() {
        return rawLicense;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Only sets the field; nothing is saved here.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getZeroId() {
        return zeroId;
    }

    @Override
    public String toString() {
        return "License[id=" + id + ", uid=" + uid + ", licensee=" + licensee + "]";
    }
}
