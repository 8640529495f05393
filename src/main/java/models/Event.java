package models;

import com.avaje.ebean.Model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A recorded event: its type, the web user who caused it (null when unknown or deleted) and a
 * JSON object text describing its subject.
 */
@Entity
public class Event extends KeyedEntity {

    @Temporal(TemporalType.TIMESTAMP)
    private Date createdAt;

    private EventType type;

    @ManyToOne
    private LicenseServerUser user;

    @Lob
    private String description;

    public static Model.Find<Long, Event> find = new EventFind();

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public LicenseServerUser getUser() {
        return user;
    }

    public void setUser(LicenseServerUser user) {
        this.user = user;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
