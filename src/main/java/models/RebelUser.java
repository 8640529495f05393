package models;

import com.avaje.ebean.Model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A developer using the agents, known by email. An inactive user is blocked from managed seats.
 */
@Entity
public class RebelUser extends KeyedEntity {

    private String email;

    @Temporal(TemporalType.TIMESTAMP)
    private Date createdAt;

    @Column(name = "is_active")
    private boolean active;

    private boolean usingRebelSuite;

    public static Model.Find<Long, RebelUser> find = new RebelUserFind();

    /**
     * @return the user with that email (compared ignoring case unless caseSensitive), or null for
     *         none or a null email
     */
    public static RebelUser findByEmail(String email, boolean caseSensitive) {
        if (email == null) {
            return null;
        }
        return (caseSensitive ? find.where().eq("email", email) : find.where().ieq("email", email))
            .orderBy("id").setMaxRows(1).findUnique();
    }

    public static RebelUser get(Long id) {
        return find.byId(id);
    }

    /**
     * Number of clients of the user.
     */
    public static long findClientCount(Long userId) {
        return RebelClient.find.where().eq("rebelUser.id", userId).findCount();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isUsingRebelSuite() {
        return usingRebelSuite;
    }

    public void setUsingRebelSuite(boolean usingRebelSuite) {
        this.usingRebelSuite = usingRebelSuite;
    }

    @Override
    public String toString() {
        return "RebelUser[id=" + id + ", email=" + email + "]";
    }
}
