/*
 * Renders one table row for a permission within a role: its description and a checkbox whose value
 * is the permission's name(). The box is pre-checked when the role's permission set contains this
 * permission. It is disabled for the role named exactly "Administrator". As a Function1 it is
 * mapped over permissions, with the role fixed by the constructor.
 */
package views.html.permissions;

import models.Permission;
import models.Role;

import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class PermissionRow extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;
    /**
     * Read on every row for both the checked test and the name test, so all rows built by one
     * instance reflect the same role.
     */
    private final Role role;

    public final Html render(final Permission p)
    {
        // The name check calls equals on the literal, so a null role name gives false rather than
        // an exception. It is case-sensitive, so "administrator" stays editable. The checked and
        // disabled attributes are independent, and either, both or neither can appear.
        return PermissionsPage.instance._display_(
                  Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{PermissionsPage.instance.format().raw("\n                    "), PermissionsPage.instance.format().raw("<tr>\n                      <td>"), PermissionsPage.instance._display_(p.description), PermissionsPage.instance.format().raw("</td>\n                      <td style=\"width: 50px\">\n                        <input class=\"permission\" type=\"checkbox\" value=\""), PermissionsPage.instance._display_(p.name()), PermissionsPage.instance.format().raw("\"\n                          "), PermissionsPage.instance._display_(role.getPermissions().contains(p)?PermissionsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{PermissionsPage.instance.format().raw("checked=\"checked\"")})), ManifestFactory$.MODULE$.classType(Html.class)):BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), PermissionsPage.instance.format().raw("\n                          "), PermissionsPage.instance._display_("Administrator".equals(role.name)?PermissionsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{PermissionsPage.instance.format().raw("disabled=\"disabled\"")})), ManifestFactory$.MODULE$.classType(Html.class)):BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), PermissionsPage.instance.format().raw("/>\n                      </td>\n                    </tr>\n                  ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Function1 entry point; it casts the element to Permission, or throws ClassCastException.
     */
    @Override
    public final Object apply(final Object permission)
    {
        return this.render((Permission)permission);
    }

    /**
     * Only the role is kept; the enclosing RoleRow is accepted but not stored.
     */
    public PermissionRow(final RoleRow roleRow, final Role role)
    {
        this.role = role;
    }
}
