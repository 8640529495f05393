/*
 * Ebean finder for SeatReservation entities, looked up by Long ids.
 */
package models;

import com.avaje.ebean.Model;

final class SeatReservationFind extends Model.Find<Long,SeatReservation>{
}
