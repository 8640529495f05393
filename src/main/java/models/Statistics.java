/*
 * Stores one usage report per entity and offers static queries over the stored reports. Each
 * report links to a client, an access token and a product, and is stamped with its creation time.
 * Lookups go through the shared Ebean finder, while the aggregate figures use raw SQL with the
 * product bound as a parameter. The weekly and monthly methods measure back from midnight of the
 * current day and turn a missing result into zero; the two averages do no such check.
 */
package models;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.Model;
import com.avaje.ebean.SqlRow;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Serialized JSON leaves out the client and token links.
 */
@JsonIgnoreProperties({"rebel", "token"})
@Entity
public class Statistics extends KeyedEntity {

    @ManyToOne
    public RebelClient rebel;

    @ManyToOne
    @JsonManagedReference
    public AccessToken token;

    @Temporal(TemporalType.TIMESTAMP)
    public Date createdAt;

    // Each new instance is stamped with the time it is constructed, so callers need not set
    // createdAt themselves.
    public Statistics() {
        this.createdAt = new Date();
    }

    public long redeploys;
    public long duration;

    public Product product;

    // Shared finder used by last and getTotalCount.
    public static Model.Find<Long, Statistics> find =
        new StatisticsFind();

    public void setRebel(RebelClient rebel) {
        this.rebel = rebel;
    }

    public void setToken(AccessToken token) {
        this.token = token;
    }

    public void setRedeploys(long redeploys) {
        this.redeploys = redeploys;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Gets the last statistic for the given token
     */
    @Nullable
    public static Statistics last(Long tokenId) {
        // Sorts the token's rows by id, highest first, and keeps only the first; the result is
        // null when the token has no rows.
        return find.where().eq("token.id", tokenId).order().desc("id").setMaxRows(1).findUnique();
    }

    /**
     * Calculate the average redeploy time
     *
     * @return Average duration of entries with redeploys
     */
    public static Double avgRedeployTime(Product product) {
        // Averages duration only over rows that recorded at least one redeploy, with the inner
        // query capped at 10000 rows; AVG over no rows yields SQL NULL.
        SqlRow result = Ebean.createSqlQuery(
            "SELECT AVG(duration) AS avg " +
                "FROM (" +
                "   SELECT duration" +
                "   FROM statistics" +
                "   WHERE redeploys > 0" +
                "     AND product = :product" +
                "   LIMIT 10000" +
                " )"
        ).setParameter("product", product).findUnique();
        return result.getDouble("avg");
    }

    /**
     * Calculate redeploy averages per hour
     *
     * @return Avg redeploys / hour
     */
    public static Double redeploysPerHour(Product product) {
        // Truncates created_at to the hour, averages redeploys within each hour, then weights
        // every hour equally: an hour with rows of 2 and 4 plus an hour with a single 6 gives (3 +
        // 6) / 2 = 4.5. At most 10000 source rows are read.
        SqlRow result = Ebean.createSqlQuery(
            "SELECT AVG(avg1) AS avg " +
                "FROM (" +
                "   SELECT PARSEDATETIME(FORMATDATETIME(created_at,'yyyy-MM-dd HH'),'yyyy-MM-dd HH') hour, avg(redeploys) AS avg1" +
                "   FROM (" +
                "     SELECT created_at, redeploys" +
                "     FROM statistics" +
                "     WHERE product = :product" +
                "     LIMIT 10000" +
                "   )" +
                "   GROUP BY hour" +
                " )"
        ).setParameter("product", product).findUnique();
        return result.getDouble("avg");
    }

    /**
     * Returns the total amount of statistics in the database
     *
     * @return Total number of entries
     */
    public static int getTotalCount() {
        return find.findCount();
    }

    public static double getHoursSavedLastWeek(Product product) {
        // The window starts at midnight seven days before today, so it covers seven full days plus
        // the part of today elapsed so far.
        Date date = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);
        SqlRow result = Ebean.createSqlQuery(
            "SELECT SUM(redeploys * duration) AS result FROM statistics WHERE created_at >= :startDate " +
                "  AND product = :product")
            .setParameter("startDate", DateUtils.addDays(date, -7))
            .setParameter("product", product)
            .findUnique();
        // SUM over no matching rows is NULL, which is reported here as zero hours.
        Long value = result.getLong("result");
        if (value == null) {
            return 0;
        }
        // Divides by 3600, the number of seconds in an hour, treating duration as seconds; a sum
        // of 7200 gives 2.0.
        return (double) value / TimeUnit.HOURS.toSeconds(1);
    }

    public static long getRedeploysLastWeek(Product product) {
        Date date = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);
        SqlRow result = Ebean.createSqlQuery(
            "SELECT SUM(redeploys) AS result FROM statistics WHERE created_at >= :startDate " +
                "  AND product = :product")
            .setParameter("startDate", DateUtils.addDays(date, -7))
            .setParameter("product", product)
            .findUnique();
        // No matching rows give NULL, which is returned as zero.
        Long value = result.getLong("result");
        if (value == null) {
            return 0;
        }
        return value;
    }

    public static int getNumberOfRedeployersLastMonth(Product product) {
        // The window begins at midnight thirty days before today.
        Date date = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);
        // Collects the distinct clients that reported in the window, maps them to their distinct
        // rebel_user_id through rebel_client, and counts those users, so two clients of one user
        // count once.
        SqlRow result = Ebean.createSqlQuery(
            "SELECT count(*) AS result FROM (" +
                "   SELECT DISTINCT rebel_user_id" +
                "   FROM rebel_client rc" +
                "   JOIN (" +
                "     SELECT DISTINCT rebel_id" +
                "     FROM statistics" +
                "     WHERE created_at >= :startDate" +
                "       AND product = :product" +
                "  ) AS stats" +
                "   ON rc.ID = stats.rebel_id" +
                " )")
            .setParameter("startDate", DateUtils.addDays(date, -30))
            .setParameter("product", product)
            .findUnique();
        Integer value = result.getInteger("result");
        if (value == null) {
            return 0;
        }
        return value;
    }
}
