package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for RedeploysSample entities keyed by Long; adds no queries.
 */
final class RedeploysSampleFind extends Model.Find<Long,RedeploysSample>{
}
