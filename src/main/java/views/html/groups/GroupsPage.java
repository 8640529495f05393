/*
 * Renders the Groups page inside PageLayout: an intro paragraph, a table of access groups and an
 * "Add Group" form, followed by the SendTokenTemplate markup. The groups list is wrapped as a
 * Scala buffer and run through three separate filter objects. ActiveFilter feeds the header count,
 * HasUsersFilter picks the header layout and GroupListFilter picks the rows. Rows are built by
 * AccessGroupRow over zipWithIndex pairs, and the form body is delegated to GroupAddFormFunction.
 * The class is a singleton: the static block creates it and the constructor publishes it through
 * instance, which the row and helper classes can use.
 */
package views.html.groups;

import com.talnolio.licensing.LicenseType;

import controllers.routes;

import java.util.List;
import java.util.Map;
import java.util.Set;

import models.AccessGroup;
import models.Product;

import play.data.Form;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template5;

import scala.Function5;
import scala.Predef;
import scala.Predef$;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.IterableLike;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.SeqLike;
import scala.collection.TraversableLike;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.BoxesRunTime;

import views.html.helper.FieldConstructor;
import views.html.helper.FieldConstructor$;
import views.html.helper.form$;

public final class GroupsPage extends BaseScalaTemplate<Html, Format<Html>> implements Template5
{
    /**
     * Assigned in the private constructor, which the static initializer calls, so it is set once
     * the class has been initialized.
     */
    public static GroupsPage instance;
    /**
     * Symbol used as the attribute key for the form's CSS class pair built in render.
     */
    private static Symbol classAttr = Symbol$.MODULE$.apply("class");

    static
    {
        new GroupsPage();
    }

    /**
     * The header shows how many groups pass ActiveFilter. Full column headers appear only if at
     * least one group passes HasUsersFilter; otherwise a single empty header cell is used. Rows
     * are the groups passing GroupListFilter, each paired with its zero-based position before
     * AccessGroupRow renders it. For example, if two groups survive the filter, they get indexes 0
     * and 1. The add form posts to AccessTokens.save.
     */
    public Html render(final Form<AccessGroup> accessGroupForm, final List<AccessGroup> groups, final Boolean canAdd, final Boolean selfHosted, final Map<Product, Set<LicenseType>> allowedProductsLicenseTypes)
    {
        // Each filter runs on the full list independently, so the "Active" count can differ from
        // the number of rows shown. The form posts to AccessTokens.save with class "form-inline
        // add-group" and gets canAdd, selfHosted and the product-to-license-type map unchanged.
        return _display_(
                  Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n"), format().raw("\n"), format().raw("\n\n"), _display_(views.html.shell.PageLayout.apply("Groups", Predef$.MODULE$.wrapRefArray(new String[]{"tokens"}), _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "), format().raw("<p class=\"main-description\">\n    User groups give an easy and flexible way to manage user access.\n    Distribute group URL to developers and they are ready to start.</p>\n  <div class=\"row\">\n    <div class=\"span12 boxed with-table\">\n      <div class=\"boxed-header\">\n        <h3>"), _display_(BoxesRunTime.boxToInteger(((SeqLike)JavaConversions$.MODULE$.asScalaBuffer(groups).filter(new ActiveFilter())).size())), format().raw(" "), format().raw("Active</h3>\n      </div>\n      <table class=\"table table-striped\">\n        "), _display_(((SeqLike)JavaConversions$.MODULE$.asScalaBuffer(groups).filter(new HasUsersFilter())).size()>0?_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n          "), format().raw("<thead>\n            <tr class=\"two-rows\">\n              <th class=\"middle\">Name<br/> <span class=\"second-row\">URL</span></th>\n              <th class=\"middle\">Product</th>\n              <th class=\"middle\">License Type</th>\n              <th class=\"middle\">Date Created</th>\n              <th class=\"middle\">Total Users<br/>\n                  <span class=\"second-row\">IP filter</span></th>\n              <th class=\"actions middle\">Actions</th>\n            </tr>\n          </thead>\n        ")})), ManifestFactory$.MODULE$.classType(Html.class)):_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n          "), format().raw("<thead><tr><th></th></tr></thead>\n        ")})), ManifestFactory$.MODULE$.classType(Html.class))), format().raw("\n        "), format().raw("<tbody>\n          "), _display_(((TraversableLike)((IterableLike)JavaConversions$.MODULE$.asScalaBuffer(groups).filter(new GroupListFilter())).zipWithIndex(Buffer$.MODULE$.canBuildFrom())).map(new AccessGroupRow(), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)), format().raw("\n        "), format().raw("</tbody>\n      </table>\n\n    </div>\n  </div>\n\n\n  <div class=\"row\">\n    <div class=\"span12 boxed\">\n      <div class=\"boxed-header\">\n        <h3>Add Group</h3>\n      </div>\n      "), _display_(form$.MODULE$.apply(routes.AccessTokens.save(), Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(classAttr), "form-inline add-group")}), new GroupAddFormFunction(accessGroupForm, canAdd, selfHosted, allowedProductsLicenseTypes))), format().raw("\n    "), format().raw("</div>\n  </div>\n  "), _display_(views.html.activation.SendTokenTemplate.instance.sendTokenHtml()), format().raw("\n")})), ManifestFactory$.MODULE$.classType(Html.class))))})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Typed entry point used by callers; it only forwards to render.
     */
    public Html apply(final Form<AccessGroup> accessGroupForm, final List<AccessGroup> groups, final Boolean canAdd, final Boolean selfHosted, final Map<Product, Set<LicenseType>> allowedProductsLicenseTypes)
    {
        return render(accessGroupForm, groups, canAdd, selfHosted, allowedProductsLicenseTypes);
    }

    /**
     * Returns a new function object on every call rather than caching one.
     */
    public Function5<Form<AccessGroup>, List<AccessGroup>, Boolean, Boolean, Map<Product, Set<LicenseType>>, Html> f()
    {
        return new GroupsPageFunction();
    }

    public GroupsPage ref()
    {
        return this;
    }

    // Keeps the singleton instance when deserialized.
    private Object readResolve()
    {
        return instance;
    }

    /**
     * Wraps DefaultFieldConstructor.instance.apply() with the FieldConstructor factory; it is
     * rebuilt on every call.
     */
    public final FieldConstructor fieldConstructor()
    {
        return FieldConstructor$.MODULE$.apply(views.html.common.DefaultFieldConstructor.instance.apply());
    }

    /**
     * Joins the RebelUsers.list("") route with a query string built from the product's name() and
     * the group id. For example, a product whose name() is P and group 7 give that route followed
     * by "?product=P&groupId=7". The values go in unencoded, as displayed by _display_.
     */
    public final Html groupUrl(final Product product, final Long groupId)
    {
        return _display_(
                  Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{_display_(routes.RebelUsers.list(""), ManifestFactory$.MODULE$.classType(Html.class)), format().raw("?product="), _display_(product.name()), format().raw("&groupId="), _display_(groupId, ManifestFactory$.MODULE$.classType(Html.class))})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Untyped Template5 entry point: it casts each argument to its declared type and calls apply.
     * An argument of the wrong type fails with ClassCastException.
     */
    @Override
    public Object render(final Object accessGroupForm, final Object groups, final Object canAdd, final Object selfHosted, final Object allowedProductsLicenseTypes)
    {
        return this.apply((Form<AccessGroup>)accessGroupForm, (List<AccessGroup>)groups, (Boolean)canAdd, (Boolean)selfHosted, (Map<Product, Set<LicenseType>>)allowedProductsLicenseTypes);
    }

    /**
     * Private, so the static block is the only place an instance is created.
     */
    private GroupsPage()
    {
        super(HtmlFormat$.MODULE$);
        // Publishes this object as the shared instance that the helper classes render through.
        instance = this;
    }
}
