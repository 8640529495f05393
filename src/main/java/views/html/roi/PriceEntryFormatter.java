/*
 * Turns one (name, price) pair into an object member: Json.toJson quotes and escapes the name, and
 * the price is appended through its toString, e.g. ("Basic", 365) gives "Basic":365.
 */
package views.html.roi;

import play.core.enhancers.PropertiesEnhancer;
import play.libs.Json;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

/**
 * One entry of the LS.jrebelPrices object literal: "name":price.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class PriceEntryFormatter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(final Object value) {
        Tuple2<?, ?> entry = (Tuple2<?, ?>) value;
        return Json.toJson(entry._1()).toString() + ":" + entry._2();
    }
}
