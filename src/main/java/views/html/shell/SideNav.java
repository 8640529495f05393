/*
 * Builds the sidebar HTML for a page, given the name of its current tab. A single instance is
 * created in the static initializer and published in instance. The nav item classes read that
 * field to borrow its formatting, and reading it triggers the static initializer, so it is set
 * before use. The Configure/Account menu passes each item to PermissionGate.apply with the
 * permission it needs, and the charts menu maps the available products through one
 * ProductChartNavItem. render, renderTab and the function from toFunction all lead to
 * renderSideNav.
 */
package views.html.shell;

import com.talnolio.ls.util.ExcludedNames;

import controllers.Charts;
import controllers.routes;

import models.License;
import models.Permission;
import models.Product;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Function1;
import scala.Predef$;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxedUnit;

import views.html.common.PermissionGate;

/**
 * Only one instance exists, because the constructor is private and is called once, from the static
 * block.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class SideNav extends BaseScalaTemplate<play.twirl.api.Html, play.twirl.api.Format<play.twirl.api.Html>> implements Template1<String,play.twirl.api.Html> {

    /**
     * Creates the template and registers it as the shared instance.
     */
    private SideNav() {
        // HtmlFormat supplies the raw and escaping behaviour used by format() here and, through
        // instance, by every nav item.
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    /**
     * Renders two independent blocks. The Configure/Account menu appears when
     * ExcludedNames.isListedName(tab) holds, and the charts menu appears when
     * ExcludedNames.endsWithExcludedSuffix(tab) holds. If neither holds, the output is whitespace only.
     * Active highlighting uses exact, case-sensitive string equality, so a null or unmatched tab
     * marks no item active.
     */
    public Html renderSideNav(String tab) {
        // In the Configure block, the Users, Permissions and Settings items are gated separately,
        // while Backup uses the same configuration permission as Settings. In the charts block,
        // each product from Charts.getAvailableProducts() becomes one rendered
        // ProductChartNavItem, in list order. The ROI item is hidden only when there is no JRebel
        // license but there is an XRebel license. With XRebel alone it is skipped, while with
        // JRebel alone, both, or neither it is shown.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                format().raw("\n\n"),
                format().raw("\n"),
                format().raw("\n\n"),
                _display_(ExcludedNames.isListedName(tab) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        format().raw("\n  "),
                        format().raw("<ul id=\"side-nav\">\n\n    <li class=\"nav-header\">Configure</li>\n\n    "),
                        _display_(PermissionGate.apply(new Permission[]{Permission.MANAGE_USERS_V2}, new UsersNavItem(tab))),
                        format().raw("\n    "),
                        _display_(PermissionGate.apply(new Permission[]{Permission.MANAGE_ROLES_V2}, new PermissionsNavItem(tab))),
                        format().raw("\n    "),
                        _display_(PermissionGate.apply(new Permission[]{Permission.MANAGE_CONFIGURATION_V2}, new SettingsNavItems(tab))),
                        format().raw("\n\n    "),
                        format().raw("<li class=\"nav-header\">Administrative Tasks</li>\n\n    "),
                        _display_(PermissionGate.apply(new Permission[]{Permission.MANAGE_CONFIGURATION_V2}, new BackupNavItem(tab))),
                        format().raw("\n\n    "),
                        format().raw("<li class=\"nav-header\">My Account</li>\n\n    <li "),
                        _display_("User Profile".equals(tab) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                        format().raw("><a href=\""),
                        _display_(routes.LicenseServerUsers.settings(), ManifestFactory$.MODULE$.classType(Html.class)),
                        format().raw("\">My Profile</a></li>\n    <li><a href=\""),
                        _display_(routes.Application.logout(), ManifestFactory$.MODULE$.classType(Html.class)),
                        format().raw("\" title=\"Logout\">Logout</a></li>\n\n  </ul>\n")
                })), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\n\n\n"),
                format().raw("\n\n"),
                _display_(ExcludedNames.endsWithExcludedSuffix(tab) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        format().raw("\n  "),
                        format().raw("<ul id=\"side-nav\">\n    "),
                        _display_(JavaConversions$.MODULE$.<models.Product>asScalaBuffer(Charts.getAvailableProducts()).map(new ProductChartNavItem(tab), (scala.collection.generic.CanBuildFrom) Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)),
                        format().raw("\n    "),
                        _display_(!License.hasAnyLicense(Product.JRebel) && License.hasAnyLicense(Product.XRebel) ? BoxedUnit.UNIT : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                                format().raw("\n      "),
                                format().raw("<li "),
                                _display_("ROI".equals(tab) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                                format().raw("><a href=\""),
                                _display_(routes.Reports.roi(), ManifestFactory$.MODULE$.classType(Html.class)),
                                format().raw("\">JRebel ROI</a></li>\n    ")
                        })), ManifestFactory$.MODULE$.classType(Html.class)), ManifestFactory$.MODULE$.classType(Html.class)),
                        format().raw("\n    "),
                        format().raw("<li "),
                        _display_("Events History".equals(tab) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                        format().raw("><a href=\""),
                        _display_(routes.Events.index(), ManifestFactory$.MODULE$.classType(Html.class)),
                        format().raw("\">Events history</a></li>\n  </ul>\n")
                })), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                format().raw("\n")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Only forwards to renderSideNav; render below goes through here.
     */
    public Html renderTab(String tab) {
        return renderSideNav(tab);
    }

    /**
     * Each call returns a new SideNavFunction, which renders through the shared instance rather
     * than through this object.
     */
    public Function1<String,Html> toFunction() {
        return new SideNavFunction();
    }

    /**
     * Returns this object, which is the same object as instance, since only one is ever created.
     */
    public SideNav getInstance() {
        return this;
    }

    /**
     * Template1 entry point: the call chain is render, renderTab, renderSideNav, with tab passed
     * through unchanged.
     */
    @Override
    public Html render(String tab) {
        return renderTab(tab);
    }

    // Shared template instance, assigned by the constructor during static initialization.
    public static SideNav instance = null;
    static {
        // This block must stay after the instance declaration. Static initializers run in textual
        // order, so the field first becomes null and then the constructor sets it. Placed before
        // the declaration, the null initializer would wipe out the assignment.
        new SideNav();
    }
}
