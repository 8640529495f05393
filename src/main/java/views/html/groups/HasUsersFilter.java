package views.html.groups;

import models.AccessGroup;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

/**
 * Accepts the groups that have at least one token (product) users can lease from.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class HasUsersFilter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object group) {
        return BoxesRunTime.boxToBoolean(!((AccessGroup) group).getTokens().isEmpty());
    }
}
