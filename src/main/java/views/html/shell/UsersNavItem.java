/*
 * Renders the "Users" sidebar item linking to the user list, and adds class="active" only when the
 * tab given at construction equals "Web users". The markup is built on apply through the shared
 * SideNav instance.
 */
package views.html.shell;

import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

@PropertiesEnhancer.RewrittenAccessor
public final class UsersNavItem extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    private final String tab;

    public Html render() {
        SideNav view = SideNav.instance;
        // The active key "Web users" differs from the visible label "Users", so a page must pass
        // that exact, case-sensitive string to highlight this item. A null tab highlights nothing.
        return view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                view.format().raw("\n      "),
                view.format().raw("<li "),
                view._display_("Web users".equals(tab) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("><a href=\""),
                view._display_(routes.LicenseServerUsers.index(), ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\">Users</a></li>\n    ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public Html apply() {
        return render();
    }

    public UsersNavItem(String tab) {
        super();
        this.tab = tab;
    }
}
