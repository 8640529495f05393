package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for License entities keyed by Long; adds no queries.
 */
final class LicenseFind extends Model.Find<Long,License>{
}
