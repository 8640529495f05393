/*
 * Records redeploy time savings per access token and sums them for reporting. getHoursSavedTotal
 * adds the yearly samples of non-total token groups in SQL and converts milliseconds to hours.
 */
package models;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.Model;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Time saved by redeploys (milliseconds) on a token; interval as in SeatsSample.
 */
@Entity
public class RedeploysSample extends KeyedEntity {

    @ManyToOne
    private AccessToken token;

    @Temporal(TemporalType.TIMESTAMP)
    private Date createdAt;

    private long value;

    /**
     * A Calendar field constant; yearly totals are the rows stored with Calendar.YEAR.
     */
    private int interval;

    public static Model.Find<Long, RedeploysSample> find = new RedeploysSampleFind();

    /**
     * Hours saved in total: the yearly samples of every token but the total tokens.
     */
    public static double getHoursSavedTotal() {
        // SUM gives null when no rows match, which getLong passes on as a null Long.
        Long millis = Ebean.createSqlQuery(
            "SELECT SUM(s.value) AS saved FROM redeploys_sample s" +
                " JOIN access_token t ON t.id = s.token_id" +
                " JOIN access_group g ON g.id = t.group_id" +
                " WHERE s.interval = :interval AND g.is_total_token = :total")
            .setParameter("interval", Calendar.YEAR)
            .setParameter("total", false)
            .findUnique().getLong("saved");
        // No samples yield 0; otherwise, for example, 5,400,000 ms divided by 3,600,000 gives 1.5
        // hours.
        return millis == null ? 0 : (double) millis / TimeUnit.HOURS.toMillis(1);
    }

    public AccessToken getToken() {
        return token;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getValue() {
        return value;
    }
}
