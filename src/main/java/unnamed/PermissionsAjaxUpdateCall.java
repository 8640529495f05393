/*
 * Holds one route id and, when applied, boxes it to java.lang.Long with Predef.long2Long before
 * passing it to Permissions.ajaxUpdate, returning that action's Result.
 */
package unnamed;

import controllers.Permissions;

import play.mvc.Result;

import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final class PermissionsAjaxUpdateCall extends AbstractFunction0<Result> implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Set once by the constructor, so repeated applies always update the same id.
     */
    private final long id;
    @Override
    public final Result apply() {
        return Permissions.ajaxUpdate(Predef$.MODULE$.long2Long(id));
    }
    public PermissionsAjaxUpdateCall(PermissionsAjaxUpdateHandler outer, long id) {
        super();
        this.id = id;
    }
}
