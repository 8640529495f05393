package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for Event entities keyed by Long; adds no queries.
 */
final class EventFind extends Model.Find<Long,Event>{
}
