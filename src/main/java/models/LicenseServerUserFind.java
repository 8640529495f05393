/*
 * Ebean finder for LicenseServerUser entities, looked up by Long ids.
 */
package models;

import com.avaje.ebean.Model;

final class LicenseServerUserFind extends Model.Find<Long,LicenseServerUser>{
}
