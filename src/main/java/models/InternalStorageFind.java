package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for InternalStorage entries, keyed by the key name rather than Long.
 */
final class InternalStorageFind extends Model.Find<String,InternalStorage>{
}
