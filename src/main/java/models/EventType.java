/*
 * Binds each kind of event an Event row can record to one EventLevel, chosen in that constant's
 * declaration and read through the public level field. The stored text comes from each @EnumValue
 * string, not from the Java constant name, so a constant can be renamed while its @EnumValue text
 * stays the same.
 */
package models;

import com.avaje.ebean.annotation.EnumValue;

/**
 * Kinds of recorded events (event.type, stored by name) and their severity.
 */
public enum EventType {
    /**
     * Changing one of these strings means rows saved under the old text no longer match that
     * constant.
     */
    @EnumValue("PRODUCT_ACTIVATION") PRODUCT_ACTIVATION(EventLevel.INFO),
    @EnumValue("USER_CREATION") USER_CREATION(EventLevel.INFO),
    @EnumValue("USER_REMOVAL") USER_REMOVAL(EventLevel.WARNING),
    @EnumValue("ROLE_CREATION") ROLE_CREATION(EventLevel.INFO),
    @EnumValue("ROLE_REMOVAL") ROLE_REMOVAL(EventLevel.WARNING),
    @EnumValue("LDAP_DOMAIN_CREATION") LDAP_DOMAIN_CREATION(EventLevel.INFO),
    @EnumValue("LDAP_DOMAIN_REMOVAL") LDAP_DOMAIN_REMOVAL(EventLevel.WARNING),
    @EnumValue("LICENSE_UPLOAD") LICENSE_UPLOAD(EventLevel.INFO),
    @EnumValue("LICENSE_REMOVAL") LICENSE_REMOVAL(EventLevel.WARNING),
    @EnumValue("LICENSE_PERPETUAL_REMOVAL") LICENSE_PERPETUAL_REMOVAL(EventLevel.WARNING),
    /**
     * Only three kinds are at ERROR level: this one, NO_MORE_SEATS and
     * NOT_ENOUGH_SEATS_IN_WHOLE_SEAT_POOL.
     */
    @EnumValue("LICENSE_EXPIRE") LICENSE_EXPIRE(EventLevel.ERROR),
    @EnumValue("LICENSE_EXPIRE_EMAIL_SENT") LICENSE_EXPIRE_EMAIL_SENT(EventLevel.INFO),
    @EnumValue("ACCESS_TOKEN_CREATION") ACCESS_TOKEN_CREATION(EventLevel.INFO),
    @EnumValue("ACCESS_TOKEN_REMOVAL") ACCESS_TOKEN_REMOVAL(EventLevel.WARNING),
    @EnumValue("ACCESS_TOKEN_REGENERATION") ACCESS_TOKEN_REGENERATION(EventLevel.WARNING),
    @EnumValue("ACCESS_TOKEN_EMAIL_SENT") ACCESS_TOKEN_EMAIL_SENT(EventLevel.INFO),
    @EnumValue("NO_MORE_SEATS") NO_MORE_SEATS(EventLevel.ERROR),
    @EnumValue("NOT_ENOUGH_SEATS_IN_WHOLE_SEAT_POOL") NOT_ENOUGH_SEATS_IN_WHOLE_SEAT_POOL(EventLevel.ERROR),
    @EnumValue("EXCEED_GROUP_LIMIT") EXCEED_GROUP_LIMIT(EventLevel.WARNING),
    @EnumValue("REBEL_USER_REMOVAL") REBEL_USER_REMOVAL(EventLevel.WARNING),
    @EnumValue("REBEL_USER_UNBLOCK") REBEL_USER_UNBLOCK(EventLevel.INFO),
    @EnumValue("REBEL_USER_FORGET") REBEL_USER_FORGET(EventLevel.WARNING);

    /**
     * Final and set only by the constructor, so a type's severity is fixed by its declaration.
     */
    public final EventLevel level;

    private EventType(EventLevel level) {
        this.level = level;
    }
}
