package models;

import com.avaje.ebean.Model;
import com.talnolio.ls.dto.reporting.ReportMessage;

import java.util.Locale;
import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Server-internal values the admin never edits, one row per Key: the installation GUID, the
 * activation details and time, migration and upload flags, notification timestamps and counters.
 */
@Entity
public class InternalStorage extends Model {

    @Id
    private String id;

    private String value;

    public static Model.Find<String, InternalStorage> find = new InternalStorageFind();

    /**
     * @return the stored value, or null
     */
    public static String getValue(Key key) {
        InternalStorage entry = find.byId(key.name());
        return entry == null ? null : entry.value();
    }

    /**
     * @return the stored value as a long, or null when none is stored or it is not a number
     */
    public static Long getLongValue(Key key) {
        String value = getValue(key);
        return NumberUtils.isDigits(value) ? Long.valueOf(value) : null;
    }

    public static void updateOrCreate(Key key, String value) {
        InternalStorage entry = find.byId(key.name());
        (entry == null ? new InternalStorage() : entry).store(key.name(), value);
    }

    public static void updateOrCreate(Key key, long value) {
        updateOrCreate(key, String.valueOf(value));
    }

    /**
     * Adds 1 to the stored number, starting from 0.
     */
    public static synchronized void incrementLongValue(Key key) {
        Long value = getLongValue(key);
        updateOrCreate(key, value == null ? 1 : value + 1);
    }

    /**
     * The installation GUID, created on first read.
     */
    public static synchronized String getLsGuid() {
        String guid = getValue(Key.LS_GUID);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            updateOrCreate(Key.LS_GUID, guid);
        }
        return guid;
    }

    /**
     * Stores now as the first activation time, unless one is stored already.
     */
    public static void updateActivationTime() {
        if (getLongValue(Key.FIRST_ACTIVATION_TIME) == null) {
            updateOrCreate(Key.FIRST_ACTIVATION_TIME, System.currentTimeMillis());
        }
    }

    /**
     * @return the first activation time as a Mixpanel timestamp, or null if never activated
     */
    public static String getFirstActivationTimeAsMixpanelTimestamp() {
        Long time = getLongValue(Key.FIRST_ACTIVATION_TIME);
        return time == null ? null : ReportMessage.toMixpanelTimestamp(time);
    }

    public static Boolean getVersion211MigrationsStarted() {
        return Boolean.valueOf(getValue(Key.VERSION_211_MIGRATIONS_STARTED));
    }

    public static void setVersion211MigrationsStarted() {
        updateOrCreate(Key.VERSION_211_MIGRATIONS_STARTED, "true");
    }

    public static Boolean getVersion211MigrationsComplete() {
        return Boolean.valueOf(getValue(Key.VERSION_211_MIGRATIONS_COMPLETE));
    }

    public static void setVersion211MigrationsComplete() {
        updateOrCreate(Key.VERSION_211_MIGRATIONS_COMPLETE, "true");
    }

    public static boolean getHasManagedLicenseBeenUploaded(SeatPoolType pool) {
        return Boolean.parseBoolean(getValue(managedLicenseUploadedKey(pool)));
    }

    public static void setHasManagedLicenseBeenUploaded(SeatPoolType pool) {
        updateOrCreate(managedLicenseUploadedKey(pool), "true");
    }

    /*
     * The fields are read and written in instance methods only: Ebean's enhancement intercepts
     * field access there (lazy loading, change tracking), not in static methods.
     */
    private String value() {
        return value;
    }

    private void store(String id, String value) {
        this.id = id;
        this.value = value;
        save();
    }

    private static Key managedLicenseUploadedKey(SeatPoolType pool) {
        return Key.valueOf("MANAGED_LICENSE_UPLOADED_" + pool.name().toUpperCase(Locale.ROOT));
    }

    /**
     * The stored entries.
     */
    public enum Key {
        LS_GUID,
        FIRST_ACTIVATION_TIME,
        VERSION_211_MIGRATIONS_STARTED,
        VERSION_211_MIGRATIONS_COMPLETE,
        ACTIVATION_FIRST_NAME,
        ACTIVATION_LAST_NAME,
        ACTIVATION_EMAIL,
        ACTIVATION_ORGANIZATION,
        MANAGED_LICENSE_UPLOADED_JREBEL,
        MANAGED_LICENSE_UPLOADED_XREBEL,
        MANAGED_LICENSE_UPLOADED_REBELSUITE,
        MANAGED_LICENSE_UPLOADED_JREBELFORANDROID,
        SWITCH_COUNT,
        REST_API_LAST_USED_TIME,
        REST_API_LAST_USED_CMD,
        LAST_NOTIFICATION_TIMESTAMP_OLD_JAVA,
        LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED,
        LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED_JREBEL,
        LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED_XREBEL,
        LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED_JREBEL_ANDROID,
        LAST_NOTIFICATION_TIMESTAMP_ALL_SEATS_EXHAUSTED_REBELSUIT,
        LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON,
        LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON_JREBEL,
        LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON_XREBEL,
        LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON_JREBEL_ANDROID,
        LAST_NOTIFICATION_TIMESTAMP_SEATS_EXHAUSTED_SOON_REBELSUIT
    }
}
