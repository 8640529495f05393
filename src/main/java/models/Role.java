package models;

import com.avaje.ebean.Model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;

import org.apache.commons.lang3.StringUtils;

/**
 * A named set of permissions held by web users. The permissions are stored as a comma-separated
 * list of their names. The role named "Administrator" holds every permission.
 */
@Entity
public class Role extends KeyedEntity implements be.objectify.deadbolt.core.models.Role {

    public static final String ADMINISTRATOR = "Administrator";

    public String name;

    private String permissions;

    public static Model.Find<Long, Role> find = new RoleFind();

    public static List<Role> findAll() {
        return find.orderBy("id").findList();
    }

    public boolean isAdministrator() {
        return ADMINISTRATOR.equals(name);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Permission> getPermissions() {
        List<Permission> list = new ArrayList<Permission>();
        for (String permission : StringUtils.split(StringUtils.defaultString(permissions), ',')) {
            list.add(Permission.valueOf(permission));
        }
        return list;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = StringUtils.join(permissions, ',');
    }

    @Override
    public String toString() {
        return getName();
    }
}
