/*
 * Renders the body rows of the user table. renderRows maps each element of the stored list through
 * a new UserRow that carries allowDelete, and displays the resulting buffer in list order.
 * UserListPage builds it with the list and passes it to TemplateMagic.defining, which calls apply
 * with the boxed flag for more than one administrator.
 */
package views.html.users;

import java.util.List;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

@PropertiesEnhancer.RewrittenAccessor
public final class UserRows extends AbstractFunction1 implements Serializable {
    public final Html renderRows(boolean allowDelete) {
        return UserListPage.instance.
            _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{ 
              UserListPage.instance.format().raw("\n            "), 
              UserListPage.instance._display_(JavaConversions$.MODULE$.asScalaBuffer(users).map(new UserRow(this, allowDelete), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)), 
              UserListPage.instance.format().raw("\n          ") 
            })), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    @Override
    public final Object apply(Object obj) {
        // unboxToBoolean turns a null argument into false, which hides delete on administrator
        // rows.
        return renderRows(BoxesRunTime.unboxToBoolean(obj));
    }
    
    private final List users;

    public UserRows(List users) {
        super();
        this.users = users;
    }

    public static final long serialVersionUID = 0L;
}
