/*
 * Stores one agent installation's identity, address, user, product and state. findByGUID locates
 * an installation by its GUID. updateState changes the state and persists it at once, while the
 * plain setters leave saving to the caller. Ebean's version column guards concurrent updates of
 * the same row.
 */
package models;

import com.avaje.ebean.Model;
import com.talnolio.ls.state.ClientState;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * One agent installation, known by its GUID, used by one rebel user. The column version holds the
 * agent's version; the optimistic lock lives in lock_version.
 */
@Entity
public class RebelClient extends KeyedEntity {

    private String guid;

    private String ip;

    private String username;

    private String version;

    @ManyToOne
    private RebelUser rebelUser;

    private Product product;

    private ClientState state;

    private Long lastTokenId;

    @Temporal(TemporalType.TIMESTAMP)
    private Date lastActiveAt;

    /**
     * Ebean checks and increments this value on each update, so a save from a stale copy of the
     * row fails instead of overwriting newer data.
     */
    @Version
    @Column(name = "lock_version")
    private Long lockVersion;

    public static Model.Find<Long, RebelClient> find = new RebelClientFind();

    /**
     * @return the client with that installation GUID, or null
     */
    public static RebelClient findByGUID(String guid) {
        return find.where().eq("guid", guid).findUnique();
    }

    public void updateState(ClientState state) {
        // Unlike setState, this saves right away, writing every changed field of this object.
        this.state = state;
        save();
    }

    /**
     * The email of the client's user (may be null).
     */
    public String getEmail() {
        // Clients with no linked user give null instead of failing.
        return rebelUser == null ? null : getRebelUser().getEmail();
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public RebelUser getRebelUser() {
        return rebelUser;
    }

    public void setRebelUser(RebelUser rebelUser) {
        this.rebelUser = rebelUser;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public ClientState getState() {
        return state;
    }

    public void setState(ClientState state) {
        this.state = state;
    }

    public Long getLastTokenId() {
        return lastTokenId;
    }

    public void setLastTokenId(Long lastTokenId) {
        this.lastTokenId = lastTokenId;
    }

    /**
     * No setter exists for this field here, so it is written elsewhere.
     */
    public Date getLastActiveAt() {
        return lastActiveAt;
    }

    @Override
    public String toString() {
        return "RebelClient[id=" + id + ", guid=" + guid + ", username=" + username + ", ip=" + ip + "]";
    }
}
