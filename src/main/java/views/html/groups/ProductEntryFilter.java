/*
 * Drops null (product, index) pairs before ProductEntryRenderer, which throws MatchError on null,
 * can see them; any non-null pair passes.
 */
package views.html.groups;

import models.Product;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

/**
 * Accepts every non-null (product, index) entry.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ProductEntryFilter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final boolean accept(Tuple2<Product, Object> productAndIndex) {
        return productAndIndex != null;
    }

    @Override
    public final Object apply(Object entry) {
        // Casts without checking element types; only the null test decides.
        return BoxesRunTime.boxToBoolean(accept((Tuple2) entry));
    }

    public ProductEntryFilter(GroupAddFormFunction formFunction) {}
}
