/*
 * Renders the Groups link of the main menu through Navbar.instance, pointing at the RebelUsers
 * groups route. The item gets class active only when the active page name is exactly "Groups". The
 * name is fixed at construction, and apply lets the item be used as a Scala zero-argument
 * function.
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

/**
 * "Groups" main-menu item, gated in Navbar by MANAGE_GROUPS_V2.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class GroupsMenuItem extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    private final String active;

    public Html render() {
        // Needs Navbar's static initialiser to have run, or this is null.
        Navbar view = Navbar.instance;
        // Calling equals on the literal keeps a null active name from throwing; it simply leaves
        // the item inactive, and the BoxedUnit branch writes nothing between "<li " and ">".
        return view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                view.format().raw("<li "),
                view._display_("Groups".equals(active) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("><a href=\""),
                view._display_(routes.RebelUsers.groups(), ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\"><i class=\"icon-group\"></i> Groups</a></li>")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public Html apply() {
        return render();
    }

    public GroupsMenuItem(String active) {
        super();
        this.active = active;
    }
}
