/*
 * Stores a web login and exposes it to Deadbolt as a Subject. Its email is the identifier, its
 * single Role supplies both the role list and the permission list, and generateToken creates the
 * API token. The ROI calculator is owned through a cascading one-to-one link.
 */
package models;

import be.objectify.deadbolt.core.models.Subject;

import com.avaje.ebean.Model;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

/**
 * A web user: a local user with a BCrypt password hash, or a user of an LDAP domain. The role
 * gives the permissions; the API token authenticates REST calls.
 */
@Entity
public class LicenseServerUser extends KeyedEntity implements Subject {

    private String email;

    @JsonIgnore
    private String password;

    @JsonIgnore
    private String apiToken;

    @ManyToOne
    private Role role;

    @ManyToOne
    private LdapDomain domain;

    /**
     * Cascade ALL makes saving or deleting the user do the same to its calculator.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private RoiCalculator roiCalculator;

    private boolean licenseExpirationNotification;

    public static Model.Find<Long, LicenseServerUser> find = new LicenseServerUserFind();

    /**
     * @return the user with that email, or null
     */
    public static LicenseServerUser findByEmail(String email) {
        // A null email returns null without a query.
        return email == null ? null : find.where().eq("email", email).findUnique();
    }

    public static int getTotalCount() {
        return find.findCount();
    }

    /**
     * Users holding the Administrator role.
     */
    public static int countAdministrators() {
        // Counts by the role's name, so it depends on that role row keeping the Role.ADMINISTRATOR
        // name.
        return find.where().eq("role.name", Role.ADMINISTRATOR).findCount();
    }

    public void generateToken() {
        // A random UUID with hyphens removed gives 32 hex characters; the token is only set on the
        // object, not saved.
        this.apiToken = UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public List<? extends be.objectify.deadbolt.core.models.Role> getRoles() {
        // A user without a role has no roles for Deadbolt, otherwise exactly one.
        return role == null ? Collections.<Role>emptyList() : Collections.singletonList(getRole());
    }

    @Override
    public List<? extends be.objectify.deadbolt.core.models.Permission> getPermissions() {
        // Permissions come only from the role; with no role the list is empty.
        return role == null ? Collections.<Permission>emptyList() : getRole().getPermissions();
    }

    @Override
    public String getIdentifier() {
        return email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getApiToken() {
        return apiToken;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public LdapDomain getDomain() {
        return domain;
    }

    public void setDomain(LdapDomain domain) {
        this.domain = domain;
    }

    public RoiCalculator getRoiCalculator() {
        return roiCalculator;
    }

    public void setRoiCalculator(RoiCalculator roiCalculator) {
        this.roiCalculator = roiCalculator;
    }

    public boolean isLicenseExpirationNotification() {
        return licenseExpirationNotification;
    }

    public void setLicenseExpirationNotification(boolean licenseExpirationNotification) {
        this.licenseExpirationNotification = licenseExpirationNotification;
    }

    @Override
    public String toString() {
        return "LicenseServerUser[id=" + id + ", email=" + email + "]";
    }
}
