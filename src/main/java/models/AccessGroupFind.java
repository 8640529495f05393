package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for AccessGroup entities keyed by Long; adds no queries.
 */
final class AccessGroupFind extends Model.Find<Long,AccessGroup>{
}
