/*
 * Ebean finder for Setting entities, looked up by String ids.
 */
package models;

import com.avaje.ebean.Model;

final class SettingFind extends Model.Find<String,Setting>{
}
