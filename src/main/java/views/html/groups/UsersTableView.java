/*
 * Adapts the seven-argument users table template to a Scala Function7, so it can be passed around
 * as a value. Both methods end in UsersPage.instance.render, with apply first casting its untyped
 * arguments.
 */
package views.html.groups;

import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.dto.RebelUserDto;

import controllers.RebelUsers;

import java.util.List;

import models.AccessGroup;
import models.Product;
import models.SeatPoolType;

import play.twirl.api.Html;

import scala.Serializable;
import scala.runtime.AbstractFunction7;

public final class UsersTableView extends AbstractFunction7 implements Serializable
{
    public static final long serialVersionUID = 0L;

    /**
     * Pure delegation: users, groups, filters and view reach UsersPage.instance.render unchanged
     * and in the same order.
     */
    public final Html render(final List<RebelUserDto> users, final List<AccessGroup> groups, final Long groupId, final Product selectedProduct, final SeatPoolType selectedSeatPoolType, final LicenseType selectedLicenseType, final RebelUsers.UserView view)
    {
        return UsersPage.instance.render(users, groups, groupId, selectedProduct, selectedSeatPoolType, selectedLicenseType, view);
    }

    /**
     * A wrong argument type fails with ClassCastException here, before any rendering starts.
     */
    @Override
    public final Object apply(final Object users, final Object groups, final Object groupId, final Object selectedProduct, final Object selectedSeatPoolType, final Object selectedLicenseType, final Object view)
    {
        return this.render((List<RebelUserDto>)users, (List<AccessGroup>)groups, (Long)groupId, (Product)selectedProduct, (SeatPoolType)selectedSeatPoolType, (LicenseType)selectedLicenseType, (RebelUsers.UserView)view);
    }
}
