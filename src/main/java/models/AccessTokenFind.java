package models;

import com.avaje.ebean.Model;

/**
 * Typed finder for AccessToken entities keyed by Long; adds no queries.
 */
final class AccessTokenFind extends Model.Find<Long,AccessToken>{
}
