package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for RebelUser entities keyed by Long; adds no queries.
 */
final class RebelUserFind extends Model.Find<Long,RebelUser>{
}
