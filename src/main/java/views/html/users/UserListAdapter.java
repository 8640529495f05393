/*
 * Wraps UserListPage.renderUsers as a one-argument Scala function, which is what
 * UserListPage.asFunction returns. apply casts its argument to a List and delegates, so passing a
 * non-list fails with ClassCastException.
 */
package views.html.users;

import java.util.List;

import models.LicenseServerUser;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

@PropertiesEnhancer.RewrittenAccessor
public final class UserListAdapter extends AbstractFunction1 implements Serializable {
    
    public final Html renderList(List<LicenseServerUser> users) { 
        return UserListPage.instance.renderUsers(users);
    }
    
    @Override
    public final Object apply(Object users) { 
        return renderList((List<LicenseServerUser>) users);
    }

    public UserListAdapter() {
        super();
    }
    
    public static final long serialVersionUID = 0L;
}
