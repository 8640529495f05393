package models;

import com.avaje.ebean.Model;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.util.SeatReservationUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang3.StringUtils;

import play.mvc.Http;

/**
 * A group of access tokens sharing one auth token, license mode and subnet restriction. Form-bound
 * (name, licenseType, subnetMask, tokens[i].*). Deleting only deactivates the group. The hidden
 * total group (totalToken) holds the tokens that carry the chart totals.
 */
@Entity
public class AccessGroup extends KeyedEntity {

    public String name;

    private Integer licenseType;

    private String subnetMask;

    private String authToken;

    @Temporal(TemporalType.TIMESTAMP)
    private Date createdAt;

    private boolean active;

    @Column(name = "is_total_token")
    private boolean totalToken;

    @OneToMany(mappedBy = "group")
    private List<AccessToken> tokens = new ArrayList<AccessToken>();

    public static Model.Find<Long, AccessGroup> find = new AccessGroupFind();

    public AccessGroup() {
        // Set when the object is built, not when it is saved.
        this.createdAt = new Date();
        this.active = true;
    }

    /**
     * Groups that are neither deleted nor the total group.
     */
    public static List<AccessGroup> allActive() {
        return find.where().eq("active", true).eq("totalToken", false).orderBy("id").findList();
    }

    /**
     * All groups but the total group, deleted ones included.
     */
    public static List<AccessGroup> all() {
        return find.where().eq("totalToken", false).orderBy("id").findList();
    }

    /**
     * @return the active group with that id, or null
     */
    public static AccessGroup findById(Long id) {
        return find.where().idEq(id).eq("active", true).eq("totalToken", false).findUnique();
    }

    /**
     * @return the active group with that auth token, or null
     */
    public static AccessGroup findByToken(String authToken) {
        return find.where().eq("authToken", authToken).eq("active", true).eq("totalToken", false)
            .setMaxRows(1).findUnique();
    }

    public void generateAuthToken() {
        this.authToken = UUID.randomUUID().toString();
    }

    /**
     * @return this group's token with that id, or null
     */
    public AccessToken getToken(Long id) {
        for (AccessToken token : getTokens()) {
            if (token.id != null && token.id.equals(id)) {
                return token;
            }
        }
        return null;
    }

    public boolean isUsingManagedLicense() {
        return LicenseType.LS_MANAGED.getCode().equals(licenseType);
    }

    /**
     * The name shown in charts and lists: "Total" for the total group, a deleted group is marked.
     */
    public String getNameForCharts() {
        if (totalToken) {
            return "Total";
        }
        return active ? name : name + " (deleted)";
    }

    /**
     * @return "managed" or "floating" (null for an unknown code)
     */
    public String getLicenseTypeText() {
        LicenseType type = LicenseType.fromCode(licenseType);
        return type == null ? null : type.getName();
    }

    /**
     * The URL an agent is configured with: this server's address followed by the auth token. Outside
     * a request only the token path is known.
     */
    public String getAccessUrl() {
        Http.Context context = Http.Context.current.get();
        String base = context == null ? "" : "http://" + context.request().host();
        return base + "/" + authToken;
    }

    public boolean hasSubnetMask() {
        return StringUtils.isNotBlank(subnetMask);
    }

    public boolean isDeleted() {
        return !active;
    }

    /**
     * Saves the group, then each of its tokens on its own: a cascade would insert them in one JDBC
     * batch, and H2 1.3 returns a generated key for the last row of a batch only.
     */
    @Override
    public void save() {
        super.save();
        for (AccessToken token : getTokens()) {
            token.setGroup(this);
            token.save();
        }
    }

    /**
     * Soft delete: the group stays (usage reports still list it) but is deactivated, and the seat
     * reservations on its tokens are released.
     */
    @Override
    public boolean delete() {
        this.active = false;
        save();
        SeatReservationUtil.deactivateGroupReservations(this);
        return true;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(Integer licenseType) {
        this.licenseType = licenseType;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getAuthToken() {
        return authToken;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public List<AccessToken> getTokens() {
        return tokens;
    }

    public void setTokens(List<AccessToken> tokens) {
        this.tokens = tokens;
    }

    void setTotalToken(boolean totalToken) {
        this.totalToken = totalToken;
    }

    @Override
    public String toString() {
        return "AccessGroup[id=" + id + ", name=" + name + "]";
    }
}
