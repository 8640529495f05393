/*
 * Ebean finder for Role entities, looked up by Long ids.
 */
package models;

import com.avaje.ebean.Model;

final class RoleFind extends Model.Find<Long,Role>{
}
