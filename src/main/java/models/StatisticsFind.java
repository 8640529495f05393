/*
 * Ebean finder for Statistics entities, looked up by Long ids.
 */
package models;

import com.avaje.ebean.Model;

final class StatisticsFind extends Model.Find<Long,Statistics>{
}
