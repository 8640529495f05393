package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for RebelClient entities keyed by Long; adds no queries.
 */
final class RebelClientFind extends Model.Find<Long,RebelClient>{
}
