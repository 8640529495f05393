/*
 * Scala predicate for filtering AccessGroup collections: apply casts its argument to AccessGroup
 * and returns a boxed true when the group is not deleted.
 */
package views.html.groups;

import models.AccessGroup;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

/**
 * Accepts the groups that are not deleted.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ActiveFilter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Any argument that is not an AccessGroup makes the cast throw ClassCastException.
     */
    @Override
    public final Object apply(Object group) {
        return BoxesRunTime.boxToBoolean(!((AccessGroup) group).isDeleted());
    }
}
