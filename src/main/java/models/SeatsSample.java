package models;

import com.avaje.ebean.Model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Seats in use on a token at a point in time; interval is the Calendar field of the sample's
 * resolution (12 minute, 11 hour, 5 day, 2 month, 1 year).
 */
@Entity
public class SeatsSample extends KeyedEntity {

    @ManyToOne
    private AccessToken token;

    @Temporal(TemporalType.TIMESTAMP)
    private Date createdAt;

    private long value;

    private int interval;

    public static Model.Find<Long, SeatsSample> find = new SeatsSampleFind();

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
