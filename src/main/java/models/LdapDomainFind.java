package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for LdapDomain entities keyed by Long; adds no queries.
 */
final class LdapDomainFind extends Model.Find<Long,LdapDomain>{
}
