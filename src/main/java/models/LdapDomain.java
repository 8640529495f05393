package models;

import com.avaje.ebean.Model;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * An LDAP directory web users can log in with: its connection (url such as ldap://host:389, base
 * DN, bind user and password), where users and groups live, the default role and the roles mapped
 * to directory groups (deleted with the domain by the database). Form-bound; the connection fields
 * are read as public fields.
 */
@Entity
public class LdapDomain extends KeyedEntity {

    public String name;

    public String url;

    @Column(name = "base_dn")
    public String baseDN;

    public String username;

    @JsonIgnore
    public String password;

    @ManyToOne
    public Role defaultRole;

    @Column(name = "user_dn")
    public String userDN;

    @Column(name = "group_dn")
    public String groupDN;

    public String userAttribute;

    public String groupAttribute;

    public String memberAttribute;

    @OneToMany(mappedBy = "domain")
    private List<LdapGroupRole> groups = new ArrayList<LdapGroupRole>();

    public static Model.Find<Long, LdapDomain> find = new LdapDomainFind();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBaseDN() {
        return baseDN;
    }

    public void setBaseDN(String baseDN) {
        this.baseDN = baseDN;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Role getDefaultRole() {
        return defaultRole;
    }

    public void setDefaultRole(Role defaultRole) {
        this.defaultRole = defaultRole;
    }

    public String getUserDN() {
        return userDN;
    }

    public void setUserDN(String userDN) {
        this.userDN = userDN;
    }

    public String getGroupDN() {
        return groupDN;
    }

    public void setGroupDN(String groupDN) {
        this.groupDN = groupDN;
    }

    public String getUserAttribute() {
        return userAttribute;
    }

    public void setUserAttribute(String userAttribute) {
        this.userAttribute = userAttribute;
    }

    public String getGroupAttribute() {
        return groupAttribute;
    }

    public void setGroupAttribute(String groupAttribute) {
        this.groupAttribute = groupAttribute;
    }

    public String getMemberAttribute() {
        return memberAttribute;
    }

    public void setMemberAttribute(String memberAttribute) {
        this.memberAttribute = memberAttribute;
    }

    /**
     * The directory groups mapped to roles (read through this getter: the list is loaded lazily).
     */
    public List<LdapGroupRole> getGroups() {
        return groups;
    }

    @Override
    public String toString() {
        return "LdapDomain[id=" + id + ", name=" + name + ", url=" + url + "]";
    }
}
