/*
 * Builds the HTML box for one role by joining raw markup and escaped values through the shared
 * PermissionsPage instance, which provides format() and _display_. render picks the header markup
 * by role.isAdministrator(). It then maps every Permission constant, in declaration order, through
 * a PermissionRow bound to this role. apply lets the class stand in as a Scala one-argument
 * function over roles. Nothing is kept between calls, and render reads PermissionsPage.instance
 * each time, so that field must already be set.
 */
package views.html.permissions;

import controllers.routes;

import java.util.Arrays;
import java.util.List;

import models.Permission;
import models.Role;

import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;

import views.html.common.ConfirmActionButton;

/**
 * Renders one role as a box: its name (a rename form posted by AJAX, plain text for the
 * Administrator role), a delete button for other roles, and one PermissionRow per Permission. The
 * box carries the role id for the page script.
 */
public final class RoleRow extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;

    /**
     * Scala symbol for "POST", handed to ConfirmActionButton for the delete action; it is built
     * once when the class loads and shared by every render.
     */
    private static Symbol postSymbol = Symbol$.MODULE$.apply("POST");

    public final Html render(final Role role)
    {
        // Pieces passed through format().raw are written as they are, while strings given to
        // _display_ without a manifest are escaped as HTML; the role name is escaped this way in
        // both header variants.
        final PermissionsPage page = PermissionsPage.instance;
        // Pieces in order: the box opening with the role id, the header, then the permission
        // table. For the administrator the header is only the name in an h3, so it can be neither
        // renamed nor deleted here. For any other role the header holds the rename form posting to
        // the AJAX update route, then the confirm-delete button. That branch unwraps role.id with
        // Long2long, so a null id throws NullPointerException there.
        return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
            page.format().raw("\n    <div class=\"boxed span6\" data-role-id=\""),
            page._display_(role.id, ManifestFactory$.MODULE$.classType(Html.class)),
            page.format().raw("\">\n      <div class=\"boxed-header\">\n        "),
            page._display_(role.isAdministrator() ?
                page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                    page.format().raw("<h3>"), page._display_(role.getName()), page.format().raw("</h3>")
                })), ManifestFactory$.MODULE$.classType(Html.class)) :
                page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                    page.format().raw("<form method=\"POST\" class=\"role-name form-inline\" action=\""),
                    page._display_(routes.Permissions.ajaxUpdate(Predef$.MODULE$.Long2long(role.id)), ManifestFactory$.MODULE$.classType(Html.class)),
                    page.format().raw("\">\n          <input type=\"text\" name=\"name\" value=\""),
                    page._display_(role.getName()),
                    page.format().raw("\" required=\"true\">\n          <button type=\"submit\" class=\"btn\">Rename</button>\n        </form>\n        "),
                    page._display_(ConfirmActionButton.render(
                        routes.Permissions.delete(Predef$.MODULE$.Long2long(role.id)).toString(),
                        "Are you sure you want to delete this role?",
                        postSymbol,
                        page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{ page.format().raw("class=\"btn big\"") })), ManifestFactory$.MODULE$.classType(Html.class)),
                        page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{ page.format().raw("<i class=\"icon-remove red\"></i>") })), ManifestFactory$.MODULE$.classType(Html.class))))
                })), ManifestFactory$.MODULE$.classType(Html.class)),
                ManifestFactory$.MODULE$.classType(Html.class)),
            page.format().raw("\n      </div>\n      <table class=\"table table-striped\">\n        <tbody>\n          "),
            page._display_(JavaConversions$.MODULE$.asScalaBuffer((List) Arrays.asList(Permission.values())).map(new PermissionRow(this, role), Buffer$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)),
            page.format().raw("\n        </tbody>\n      </table>\n    </div>\n  ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Untyped entry point used when mapping a collection; any element that is not a Role throws
     * ClassCastException.
     */
    @Override
    public final Object apply(final Object role)
    {
        return this.render((Role) role);
    }

    /**
     * The page argument is not kept.
     */
    public RoleRow(final PermissionsPage page)
    {
    }
}
