package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for Lease entities keyed by Long; adds no queries.
 */
final class LeaseFind extends Model.Find<Long,Lease>{
}
