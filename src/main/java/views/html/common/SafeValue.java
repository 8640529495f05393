package views.html.common;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;

import scala.Function0;
import scala.reflect.ManifestFactory$;

/**
 * Prints a value that may not be computable, e.g. a detail read from an old event's description.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class SafeValue extends BaseScalaTemplate<Html,Format<Html>> {

    /**
     * Prints value(); prints fallback() instead when value() throws or returns null. Strings are
     * escaped, Html is written as it is.
     */
    private Html renderValue(Function0<?> value, Function0<?> fallback) {
        Object result;
        try {
            result = value.apply();
        } catch (Exception e) {
            result = null;
        }
        return _display_(result != null ? result : fallback.apply(), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public static Html apply(Function0<?> value, Function0<?> fallback) {
        return instance.renderValue(value, fallback);
    }

    private SafeValue() {
        super(HtmlFormat$.MODULE$);
    }

    public static SafeValue instance;

    static {
        instance = new SafeValue();
    }
}
