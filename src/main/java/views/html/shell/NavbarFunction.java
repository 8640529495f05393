/*
 * Exposes Navbar rendering as a one-argument Scala function whose argument is the active tab key,
 * passed on to the shared Navbar instance.
 */
package views.html.shell;

import play.core.enhancers.PropertiesEnhancer;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Function wrapper that renders through the shared Navbar instance.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class NavbarFunction extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object active) {
        // A non-String argument throws ClassCastException here, while null passes the cast
        // unchanged.
        return Navbar.instance.renderNavbar((String) active);
    }
}
