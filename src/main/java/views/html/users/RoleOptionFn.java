package views.html.users;

import models.Role;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Maps a role to its name, which is both the value and the text of its select option.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class RoleOptionFn extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final String toOption(Role role) {
        return role.getName();
    }

    @Override
    public final Object apply(Object role) {
        return toOption((Role) role);
    }

    /**
     * The form argument is not kept.
     */
    public RoleOptionFn(EditUserForm form) {
        super();
    }
}
