/*
 * Gives the same space-prefixed class token as LicenseTypeClass; ProductEntryRenderer uses it for
 * the restrict-token checkbox's lictypes classes.
 */
package views.html.groups;

import com.talnolio.licensing.LicenseType;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Maps a license type to a CSS class name prefixed with a space.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class RestrictLicenseTypeClass extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final String toCssClass(LicenseType lt) {
        // A type whose string form is T yields " T", so the tokens can be joined straight into one
        // class attribute.
        return new scala.collection.mutable.StringBuilder().append(" ").append(lt).toString();
    }

    @Override
    public final Object apply(Object lt) {
        return toCssClass((LicenseType) lt);
    }

    /**
     * The renderer argument is ignored; the function holds no state.
     */
    public RestrictLicenseTypeClass(ProductEntryRenderer renderer) {}
}
