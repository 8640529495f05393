package models;

import com.avaje.ebean.Model;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talnolio.licensing.LicenseType;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * A group's access to one product, optionally limited to maxUsers users. Form-bound as
 * tokens[i].id, product, active, maxUsers and restrictToken.
 */
@Entity
public class AccessToken extends KeyedEntity {

    @ManyToOne
    @JsonIgnore
    private AccessGroup group;

    private Product product;

    private boolean active;

    private Integer maxUsers;

    /**
     * Form checkbox that enables the maxUsers input; not stored.
     */
    @Transient
    private boolean restrictToken;

    public static Model.Find<Long, AccessToken> find = new AccessTokenFind();

    /**
     * @return the active token for the product in the active group with that auth token, or null
     */
    public static AccessToken findByToken(String authToken, Product product) {
        return find.where().eq("group.authToken", authToken).eq("group.active", true)
            .eq("group.totalToken", false).eq("product", product).eq("active", true)
            .setMaxRows(1).findUnique();
    }

    /**
     * The product's token in the hidden total group, which carries the chart totals. The group and
     * the token are created when missing, so this never returns null.
     */
    public static synchronized AccessToken getTotalToken(Product product) {
        AccessToken token = find.where().eq("group.totalToken", true).eq("product", product)
            .setMaxRows(1).findUnique();
        if (token != null) {
            return token;
        }
        AccessGroup group = AccessGroup.find.where().eq("totalToken", true).setMaxRows(1).findUnique();
        if (group == null) {
            group = new AccessGroup();
            group.setName("Total");
            group.setTotalToken(true);
            group.generateAuthToken();
            group.save();
        }
        token = new AccessToken();
        token.setGroup(group);
        token.setProduct(product);
        token.setActive(true);
        token.save();
        return token;
    }

    /**
     * The total token of the product of the token with that id.
     */
    public static AccessToken findTotalToken(Long tokenId) {
        return getTotalToken(find.byId(tokenId).getProduct());
    }

    /**
     * The product's total token followed by the active tokens of active groups, in creation order.
     */
    public static List<AccessToken> getAccessTokenListForCharts(Product product) {
        List<AccessToken> tokens = new ArrayList<AccessToken>();
        tokens.add(getTotalToken(product));
        tokens.addAll(find.where().eq("product", product).eq("active", true).eq("group.active", true)
            .eq("group.totalToken", false).orderBy("id").findList());
        return tokens;
    }

    /**
     * Users holding an active seat reservation on the token.
     */
    public static int findActiveManagedUsersCount(Long tokenId) {
        return SeatReservation.find.where().eq("accessToken.id", tokenId).eq("active", true).findCount();
    }

    /**
     * Active (not expired) leases on the token.
     */
    public static int findActiveFloatingUsersCount(AccessToken token) {
        return Lease.find.where().eq("token.id", token.getId()).eq("expired", false).findCount();
    }

    /**
     * The license type of the token's group, or null without a group.
     */
    public LicenseType getLicenseType() {
        return group == null ? null : LicenseType.fromCode(getGroup().getLicenseType());
    }

    /**
     * maxUsers minus the users currently on the token, never below 0; Integer.MAX_VALUE when the
     * token has no limit.
     */
    public int countUnusedSeats() {
        if (maxUsers == null) {
            return Integer.MAX_VALUE;
        }
        int used = LicenseType.LS_MANAGED.equals(getLicenseType())
            ? findActiveManagedUsersCount(id) : findActiveFloatingUsersCount(this);
        return Math.max(0, maxUsers - used);
    }

    public boolean hasMaxUsersRestriction() {
        return maxUsers != null;
    }

    /**
     * Group name and product, for logs.
     */
    public String getName() {
        String productName = product == null ? null : product.getProductName();
        return group == null ? productName : getGroup().getName() + " " + productName;
    }

    public AccessGroup getGroup() {
        return group;
    }

    public void setGroup(AccessGroup group) {
        this.group = group;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Integer getMaxUsers() {
        return maxUsers;
    }

    public void setMaxUsers(Integer maxUsers) {
        this.maxUsers = maxUsers;
    }

    public boolean isRestrictToken() {
        return restrictToken;
    }

    public void setRestrictToken(boolean restrictToken) {
        this.restrictToken = restrictToken;
    }

    @Override
    public String toString() {
        return "AccessToken[id=" + id + ", product=" + product + "]";
    }
}
