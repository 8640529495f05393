package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for LdapGroupRole entities keyed by Long; adds no queries.
 */
final class LdapGroupRoleFind extends Model.Find<Long,LdapGroupRole>{
}
