/*
 * Builds the users page HTML from parts in page order. These are a header with the user count and
 * view tabs, a filter form with group and product or seat pool selects, and a table whose rows
 * come from RebelUserRow. The whole is wrapped in PageLayout titled "Users" with the "tokens"
 * script. The same instance also answers helper questions: whether suite seats are split out, the
 * start date of the time-saved statistics, and a short lease label. The static initializer creates
 * that instance.
 */
package views.html.groups;

import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.dto.RebelUserDto;
import com.talnolio.ls.util.DateFormatter;

import controllers.RebelUsers;
import controllers.routes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.AccessGroup;
import models.InternalStorage;
import models.Product;
import models.SeatPoolType;
import models.Statistics;

import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Predef$;
import scala.Tuple2;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxesRunTime;

/**
 * Users page template: the IDE-client users with their leases, filtered by group, product or
 * seat pool. A single shared instance is created when the class is initialized.
 */
public final class UsersPage extends BaseScalaTemplate<Html, Format<Html>>
{
    /**
     * Filled in by the constructor when the static block runs.
     */
    public static UsersPage instance;

    static
    {
        new UsersPage();
    }

    /**
     * The filter selects (group or license type, product or standalone seat pool) reload the page
     * through tokens.js; the view links switch between the UserView variants.
     */
    public Html render(final List<RebelUserDto> users, final List<AccessGroup> groups, final Long groupId, final Product selectedProduct, final SeatPoolType selectedSeatPoolType, final LicenseType selectedLicenseType, final RebelUsers.UserView view)
    {
        // One pair of product and standalone seat pool per Product value, in enum order. The
        // product select therefore always lists every product, whatever the users list holds.
        List<Tuple2<Product, SeatPoolType>> pools = new ArrayList<>();
        for (Product product : Product.values()) {
            pools.add(new Tuple2<>(product, SeatPoolType.getStandalonePool(product)));
        }
        List<Object> parts = new ArrayList<>();
        parts.add(format().raw("<div class=\"row\">\n  <div class=\"span12 boxed with-table\">\n    <div class=\"boxed-header\">\n      <h3>"));
        // The heading count is the size of the list passed in, so it reflects whatever filtering
        // the caller already applied.
        parts.add(_display_(BoxesRunTime.boxToInteger(users.size())));
        parts.add(format().raw(" Users</h3>\n      <ul class=\"nav nav-pills\">\n"));
        for (RebelUsers.UserView v : RebelUsers.UserView.values()) {
            // Only the tab equal to the current view gets the active class; each tab links to list
            // with its own urlPart.
            parts.add(format().raw(v == view ? "        <li class=\"active\"><a href=\"" : "        <li><a href=\""));
            parts.add(_display_(routes.RebelUsers.list(v.urlPart), ManifestFactory$.MODULE$.classType(Html.class)));
            parts.add(format().raw("\">"));
            parts.add(_display_(v.label));
            parts.add(format().raw("</a></li>\n"));
        }
        parts.add(format().raw("      </ul>\n      <form class=\"form-inline users-filter\" action=\""));
        // The filter form submits to the current view's URL, so changing a filter keeps the
        // selected view.
        parts.add(_display_(routes.RebelUsers.list(view.urlPart), ManifestFactory$.MODULE$.classType(Html.class)));
        parts.add(format().raw("\">\n        <select name=\"groupId\">\n          <option value=\"\">All groups</option>\n          <option value=\"-1\" "));
        // These two options are selected from selectedLicenseType, not from groupId. For example,
        // LS_MANAGED marks the value -1 option and LS_FLOATING marks the value 0 option.
        parts.add(format().raw(selectedLicenseType == LicenseType.LS_MANAGED ? "selected=\"\"" : ""));
        parts.add(format().raw(">All managed groups</option>\n          <option value=\"0\" "));
        parts.add(format().raw(selectedLicenseType == LicenseType.LS_FLOATING ? "selected=\"\"" : ""));
        parts.add(format().raw(">All floating groups</option>"));
        // Each group becomes an option through AccessGroupOption, which is given groupId.
        parts.add(_display_(JavaConversions$.MODULE$.asScalaBuffer((List) groups).map(new AccessGroupOption(groupId), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)));
        parts.add(format().raw("</select>\n        <select name=\"product\">\n          <option value=\"\">All products</option>"));
        parts.add(_display_(JavaConversions$.MODULE$.asScalaBuffer((List) pools).map(new ProductSeatPoolOption(selectedProduct, selectedSeatPoolType), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)));
        parts.add(format().raw("</select>\n      </form>\n    </div>\n    <table class=\"table table-striped users\">\n      <thead>\n        <tr>\n          <th data-sort=\"name\">User</th>\n          <th data-sort=\"group\">Group</th>\n          <th data-sort=\"product\">Product</th>\n          <th data-sort=\"time-saved\">Time saved</th>\n          <th data-sort=\"time\">Last active</th>\n"));
        // The optional columns follow the view's flags. RebelUserRow receives the same view below,
        // so the header and the rows both depend on it.
        parts.add(format().raw(view.showOffline ? "          <th>Offline until</th>\n" : ""));
        parts.add(format().raw(view.showActions ? "          <th class=\"actions\">Actions</th>\n" : ""));
        parts.add(format().raw("        </tr>\n      </thead>\n      <tbody>"));
        parts.add(_display_(JavaConversions$.MODULE$.asScalaBuffer((List) users).map(new RebelUserRow(view), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)));
        parts.add(format().raw("</tbody>\n    </table>\n  </div>\n</div>\n"));
        Html content = _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts.toArray())), ManifestFactory$.MODULE$.classType(Html.class));
        return views.html.shell.PageLayout.render("Users", Predef$.MODULE$.wrapRefArray(new String[]{"tokens"}), content);
    }

    /**
     * Suite and standalone seats are told apart only once a RebelSuite license was uploaded.
     */
    public boolean showAll()
    {
        // Reads the stored upload flag for the RebelSuite seat pool.
        return InternalStorage.getHasManagedLicenseBeenUploaded(SeatPoolType.RebelSuite);
    }

    public boolean showStandaloneLabel()
    {
        // Uses the same condition as showAll.
        return showAll();
    }

    /**
     * The date of the oldest kept statistics entry, which starts the time-saved totals.
     */
    public String since()
    {
        // Takes the row with the smallest id as the oldest entry by ordering by id ascending and
        // fetching at most one row.
        Statistics first = Statistics.find.where().order().asc("id").setMaxRows(1).findUnique();
        // With no statistics rows at all, the current date is shown.
        return DateFormatter.formatDate(first == null ? new Date() : first.createdAt);
    }

    /**
     * E.g. "managed", or "floating, offline" for a valid offline lease.
     */
    public String describeLease(final RebelUserDto.LeaseInfo lease)
    {
        // The offline suffix is added only when isOfflineForCharts is true; otherwise the license
        // type is returned unchanged.
        return lease.isOfflineForCharts() ? lease.getLicenseType() + ", offline" : lease.getLicenseType();
    }

    /**
     * Private, so only the static initializer creates an instance.
     */
    private UsersPage()
    {
        super(HtmlFormat$.MODULE$);
        // Publishes this object as the shared instance.
        instance = this;
    }
}
