/*
 * Renders the settings icon item of the top navigation bar through Navbar.instance. On each call
 * render picks the link target from the current user's permissions. It marks the item active when
 * ExcludedNames.isListedNameExceptProfile accepts the active page name. That name is fixed at
 * construction, and apply lets the item be used as a Scala zero-argument function.
 */
package views.html.shell;

import com.talnolio.ls.util.ExcludedNames;

import controllers.routes;

import models.Permission;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import views.html.common.PermissionGate;

/**
 * Top-right settings entry, gated in Navbar by MANAGE_USERS_V2, MANAGE_ROLES_V2 or
 * MANAGE_CONFIGURATION_V2. It links to the first Configure page the user may open: Web users,
 * Permissions, then Mail Service.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class AdminMenuItems extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    private final String active;

    public Html render() {
        // Needs Navbar's static initialiser to have run, or this is null.
        Navbar view = Navbar.instance;
        // The checks run in order, and the last case has none of its own. For example, a user with
        // MANAGE_ROLES_V2 but not MANAGE_USERS_V2 gets the Permissions index. A user with neither
        // gets the mail settings page, which relies on the Navbar gate having required
        // MANAGE_CONFIGURATION_V2.
        play.api.mvc.Call target = PermissionGate.isPermitted(Permission.MANAGE_USERS_V2) ? routes.LicenseServerUsers.index()
                : PermissionGate.isPermitted(Permission.MANAGE_ROLES_V2) ? routes.Permissions.index() : routes.SettingsController.smtpIndex();
        // The null check on active runs before the name lookup, so a null name just leaves the
        // item inactive; BoxedUnit in the other branch renders as nothing.
        return view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                view.format().raw("<li "),
                view._display_(active != null && ExcludedNames.isListedNameExceptProfile(active) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("><a href=\""),
                view._display_(target, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\" title=\"Settings\"><i class=\"icon-cogs xx-big\"></i></a></li>")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public Html apply() {
        return render();
    }

    public AdminMenuItems(String active) {
        super();
        this.active = active;
    }
}
