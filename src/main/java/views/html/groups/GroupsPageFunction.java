/*
 * Adapts the groups page to a Scala Function5. apply casts each untyped argument to the type
 * GroupsPage.render expects and passes them on in the same order to the shared GroupsPage
 * instance.
 */
package views.html.groups;

import com.talnolio.licensing.LicenseType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import models.AccessGroup;
import models.Product;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;

import scala.Serializable;
import scala.runtime.AbstractFunction5;

/**
 * Function form of the groups page; it delegates to the GroupsPage singleton.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class GroupsPageFunction extends AbstractFunction5 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object form, Object groups, Object canAdd, Object selfHosted, Object products) {
        // Arguments must come as form, groups, canAdd, selfHosted, products; an argument of the
        // wrong type makes its cast throw ClassCastException.
        return GroupsPage.instance.render((Form<AccessGroup>) form, (List<AccessGroup>) groups, (Boolean) canAdd, (Boolean) selfHosted, (Map<Product, Set<LicenseType>>) products);
    }
}
