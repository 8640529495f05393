package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for RoiCalculator entities keyed by Long; adds no queries.
 */
final class RoiCalculatorFind extends Model.Find<Long,RoiCalculator>{
}
