/*
 * Ebean finder for SeatsSample entities, looked up by Long ids.
 */
package models;

import com.avaje.ebean.Model;

final class SeatsSampleFind extends Model.Find<Long,SeatsSample>{
}
