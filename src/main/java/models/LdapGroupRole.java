package models;

import com.avaje.ebean.Model;
import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Maps a directory group (its DN and name) of an LDAP domain to a role. The role and the name
 * are also read as public fields.
 */
@Entity
public class LdapGroupRole extends KeyedEntity {

    @ManyToOne
    @JsonIgnore
    private LdapDomain domain;

    @ManyToOne
    public Role role;

    private String groupId;

    public String groupName;

    public static Model.Find<Long, LdapGroupRole> find = new LdapGroupRoleFind();

    public LdapDomain getDomain() {
        return domain;
    }

    public void setDomain(LdapDomain domain) {
        this.domain = domain;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
