/*
 * Renders the top navigation bar for logged-in pages, given the label of the active section. Fixed
 * menu entries are marked active by comparing that label. The admin, groups and users entries are
 * handed to PermissionGate together with the permissions they need, so they appear only when
 * permitted. The lower row shows a new-version link when the running version is not current,
 * followed by seat counters chosen by the private checks near the end of the class. Each counter
 * links to the user list filtered by seat pool and license type. One shared instance is made at
 * class initialisation.
 */
package views.html.shell;

import com.talnolio.licensing.LicenseType;

import controllers.routes;

import com.talnolio.ls.core.VersionInfo;
import com.talnolio.ls.util.ExcludedNames;
import views.html.common.PermissionGate;

import models.InternalStorage;
import models.Lease;
import models.License;
import models.Permission;
import models.SeatPoolType;
import models.SeatReservation;

import play.core.enhancers.PropertiesEnhancer;
import play.mvc.Http;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Function1;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

@PropertiesEnhancer.RewrittenAccessor
public final class Navbar extends BaseScalaTemplate<Html,Format<Html>> implements Template1 {

    /**
     * active is matched exactly against each fixed entry's label; for example, "Licenses" adds
     * class="active" to the licenses entry. Any other value marks none of the plain label entries,
     * but it is still passed on to the admin, groups and users items. The username is read from
     * the current request through Http.Context.Implicit, so this needs an active request context.
     */
    public Html renderNavbar(String active) {        
        // The analytics entry is highlighted when ExcludedNames.endsWithExcludedSuffix accepts
        // active, and it links to usageHistory with a null argument. The new-version link reads
        // getLatestVersion twice, once for the file name and once for the label. Each managed
        // counter shows when its pool's upload flag is set. When no pool is in use at all, the
        // first three managed counters show anyway, but the last pool's counter still needs its
        // own flag. For example, if only the last pool is uploaded, noSeatPoolsUsed is false, so
        // that is the only counter shown. The floating counter shows active leases over total
        // floating seats.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n"),format().raw("\n\n"),format().raw("\n\n"),format().raw("<div class=\"navbar navbar-inverse navbar-static-top\">\n    <div class=\"navbar-inner\">\n        <div class=\"container\">\n          <a class=\"btn btn-navbar\" data-toggle=\"collapse\" data-target=\".nav-collapse\">\n            <span class=\"icon-bar\"></span>\n            <span class=\"icon-bar\"></span>\n            <span class=\"icon-bar\"></span>\n          </a>\n          <a class=\"brand\" href=\""),_display_(routes.Dashboard.index(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"><img src='"),_display_(routes.Assets.at("images/zt_logo@2x.png"), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("' height=\"37\" width=\"220\" alt=\"License Server\"></a>\n          <div class=\"pull-right\"></div>\n          <div class=\"nav-collapse subnav-collapse\">\n            <ul class=\"nav top-right-section pull-right\">\n              "),_display_(PermissionGate.instance.renderIfPermitted(new Permission[]{Permission.MANAGE_USERS_V2, Permission.MANAGE_ROLES_V2, Permission.MANAGE_CONFIGURATION_V2}, new AdminMenuItems(active))),format().raw("\n              "),format().raw("<li "),_display_("User Profile".equals(active) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("><a href=\""),_display_(routes.LicenseServerUsers.settings(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"><i class=\"icon-user xx-big\"></i> "),_display_(Http.Context.Implicit.request().username()),format().raw("</a></li>\n              <li class=\"logout\"><a href=\""),_display_(routes.Application.logout(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" title=\"Logout\"><i class=\"icon-unlock x-big\"></i><i class=\"icon-lock x-big\"></i></a></li>\n            </ul>\n            <ul class=\"nav main-menu\">\n              <li "),_display_("Dashboard".equals(active) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("><a href=\""),_display_(routes.Dashboard.index(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"><i class=\"icon-dashboard\"></i> Dashboard</a></li>\n\n              <li "),_display_("Licenses".equals(active) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("><a href=\""),_display_(routes.Licenses.index(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"><i class=\"icon-briefcase\"></i> Licenses</a></li>\n              "),_display_(PermissionGate.instance.renderIfPermitted(new Permission[]{Permission.MANAGE_GROUPS_V2}, new GroupsMenuItem(active))),format().raw("\n              "),_display_(PermissionGate.instance.renderIfPermitted(new Permission[]{Permission.MANAGE_USERS_V2}, new UsersMenuItem(active))),format().raw("\n\n              "),format().raw("<li "),_display_(ExcludedNames.endsWithExcludedSuffix(active) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("><a href=\""),_display_(routes.Charts.usageHistory(null), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"><i class=\"icon-bar-chart\"></i> Analytics & Reporting</a></li>\n\n              <li "),_display_("Help & Support".equals(active) ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("><a href=\""),_display_(routes.Tickets.index(), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\"><i class=\"icon-phone\"></i> Help &amp; Support</a></li>\n            </ul>\n          </div>\n          <div class=\"header-bottom-row\">\n            <div class=\"pull-left\">\n              "),_display_(VersionInfo.isUpToDate() ? BoxedUnit.UNIT : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n              "),format().raw("<span class=\"green big-status\"><a href=\"http://dl.examplesoft.example/license-server/license-server-"),_display_(VersionInfo.getLatestVersion()),format().raw(".zip\" target=\"_blank\">New version "),_display_(VersionInfo.getLatestVersion()),format().raw("</a> is available!</span>&nbsp;\n              ")})), ManifestFactory$.MODULE$.classType(Html.class)), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n            "),format().raw("</div>\n            <div class=\"pull-right\">\n              "),format().raw("\n              "),format().raw("\n              "),format().raw("\n              "),format().raw("\n              "),format().raw("\n              "),format().raw("\n\n              "),format().raw("Seats:\n              "),_display_(isJRebelUploaded() || noSeatPoolsUsed() ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n                "),format().raw("&nbsp; <span title=\"JRebel managed seats\">JRebel</span>: "),_display_(renderSeatCount(SeatPoolType.JRebel)),format().raw("\n              ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n              "),_display_(hasJRebelFloating() ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n                "),format().raw("&nbsp; <span title=\"JRebel floating seats\">JRebel floating</span>: <a href=\""),_display_(renderRebelUsersLink(SeatPoolType.JRebel, LicenseType.LS_FLOATING)),format().raw("\">"),_display_(BoxesRunTime.boxToInteger(Lease.getActiveFloatingLeasesCount())),format().raw("/"),_display_(BoxesRunTime.boxToInteger(License.getTotalFloatingSeatsCount())),format().raw("</a>\n              ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n              "),_display_(isXRebelUploaded() || noSeatPoolsUsed() ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n                "),format().raw("&nbsp; "),_display_(SeatPoolType.XRebel.getDescription()),format().raw(": "),_display_(renderSeatCount(SeatPoolType.XRebel)),format().raw("\n              ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n              "),_display_(isJRebelAndroidUploaded() || noSeatPoolsUsed() ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n                "),format().raw("&nbsp; "),_display_(SeatPoolType.JRebelForAndroid.getDescription()),format().raw(": "),_display_(renderSeatCount(SeatPoolType.JRebelForAndroid)),format().raw("\n              ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n              "),_display_(isRebelSuiteUploaded() ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n                "),format().raw("&nbsp;"),_display_(SeatPoolType.RebelSuite.getDescription()),format().raw(": "),_display_(renderSeatCount(SeatPoolType.RebelSuite)),format().raw("\n              ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n            "),format().raw("</div>\n          </div>\n        </div>\n    </div>\n</div>\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Html renderHtml(String active) {
        return renderNavbar(active);
    }

    
    public Function1<String,Html> navFunction() {
        return new NavbarFunction();
    }

    public Navbar self() {
        return this;
    }

    private Object readResolve() {
        return instance;
    }

    /**
     * A non-String argument fails with ClassCastException, while null is passed through as the
     * active label.
     */
    @Override
    public Object render(final Object arg1) {
        return renderHtml((String)arg1);
    }

    /**
     * Builds a user-list link from the list route called with an empty argument. It adds seatPool
     * set to the enum constant's name and groupId set to the license type's code negated; for
     * example, a code of 2 gives groupId=-2. Integer2int unboxes the code, so a null code throws
     * NullPointerException. The pool name is escaped, while the separators are written raw.
     */
    private final Html renderRebelUsersLink(SeatPoolType seatPool, LicenseType licenseType) {
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{_display_(routes.RebelUsers.list(""), ManifestFactory$.MODULE$.classType(Html.class)),format().raw("?seatPool="),_display_(seatPool.name()),format().raw("&groupId="),_display_(BoxesRunTime.boxToInteger(-Predef$.MODULE$.Integer2int(licenseType.getCode())))})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    /**
     * Renders reserved over total managed seats as a link to the managed-license user list for
     * that pool; for example, 3 reserved of 10 managed seats reads 3/10. Both counts are read at
     * render time, on every call.
     */
    private final Html renderSeatCount(SeatPoolType seatPool) {
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("<a href=\""),_display_(renderRebelUsersLink(seatPool, LicenseType.LS_MANAGED)),format().raw("\">"),_display_(BoxesRunTime.boxToInteger(SeatReservation.getReservedSeatCount(seatPool))),format().raw("/"),_display_(BoxesRunTime.boxToInteger(License.getTotalManagedSeatsCount(seatPool))),format().raw("</a>")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    /**
     * Reads the stored upload flag for this pool from InternalStorage. The three checks below
     * follow the same pattern for the other managed pools.
     */
    private final boolean isJRebelUploaded() {
        return InternalStorage.getHasManagedLicenseBeenUploaded(SeatPoolType.JRebel);
    }
    
    /**
     * Unlike the upload flags, this asks License whether any floating license exists for the pool,
     * so it is a query rather than a stored flag.
     */
    private final boolean hasJRebelFloating() {
        return License.hasAnyLicense(SeatPoolType.JRebel, LicenseType.LS_FLOATING);
    }
    
    private final boolean isXRebelUploaded() {
        return InternalStorage.getHasManagedLicenseBeenUploaded(SeatPoolType.XRebel);
    }
    
    private final boolean isRebelSuiteUploaded() {
        return InternalStorage.getHasManagedLicenseBeenUploaded(SeatPoolType.RebelSuite);
    }
    
    private final boolean isJRebelAndroidUploaded() {
        return InternalStorage.getHasManagedLicenseBeenUploaded(SeatPoolType.JRebelForAndroid);
    }
    
    /**
     * This is true only when all five checks are false. Because the floating check takes part, a
     * floating license alone hides the three default managed counters. Each call repeats all five
     * lookups, so a single render may query the same flags several times.
     */
    private final boolean noSeatPoolsUsed() {
        return !isJRebelUploaded() && !hasJRebelFloating() && !isXRebelUploaded() && !isJRebelAndroidUploaded() && !isRebelSuiteUploaded();
    }

    /**
     * The constructor is private, so only the static block creates an instance, and construction
     * stores that object in instance.
     */
    private Navbar() {
        super(HtmlFormat$.MODULE$);
        this.instance = this;
    }

    public static Navbar instance;
    
    static {
        // This runs during class initialisation, so instance is set before renderNavbar can be
        // reached through it.
        new Navbar();
    }
}
