package models;

/**
 * Permissions a role can hold. Used as annotation values, so this must stay an enum.
 */
public enum Permission implements be.objectify.deadbolt.core.models.Permission {
    MANAGE_GROUPS_V2("Manage groups and access tokens"),
    MANAGE_CONFIGURATION_V2("Manage server configuration"),
    MANAGE_USERS_V2("Manage users"),
    MANAGE_ROLES_V2("Manage roles and permissions"),
    VIEW_GROUPS_V2("View groups");

    public final String description;

    private Permission(String description) {
        this.description = description;
    }

    @Override
    public String getValue() {
        return name();
    }
}
