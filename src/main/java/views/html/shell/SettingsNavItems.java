/*
 * Renders the configuration group of sidebar items. An LDAP link appears only when
 * LdapController.showLdap() returns true, followed by Mail Service, IP Restrictions and
 * Miscellaneous Settings links that are always present. Each item is marked active by exact
 * equality between its own key and the tab captured at construction, so at most one of the four
 * can be active. The HTML is built on apply using the shared SideNav instance.
 */
package views.html.shell;

import controllers.LdapController;
import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

@PropertiesEnhancer.RewrittenAccessor
public final class SettingsNavItems extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Tab name of the current page. A null value matches no key, because each comparison calls
     * equals on the literal.
     */
    private final String tab;

    /**
     * The showLdap check runs on every render, so whether LDAP appears depends on that call at
     * render time, not when this object was built.
     */
    public Html render() {
        SideNav view = SideNav.instance;
        // Each key is the same as its link text, e.g. tab "IP Restrictions" adds class="active" to
        // only that item. The LDAP key is compared only when its item is emitted.
        return view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                view.format().raw("\n      "),
                view._display_(LdapController.showLdap() ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        view.format().raw("\n      "),
                        view.format().raw("<li "),
                        view._display_("LDAP".equals(tab) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                        view.format().raw("><a href=\""),
                        view._display_(routes.LdapController.index(), ManifestFactory$.MODULE$.classType(Html.class)),
                        view.format().raw("\">LDAP</a></li>\n      ")
                })), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\n      "),
                view.format().raw("<li "),
                view._display_("Mail Service".equals(tab) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("><a href=\""),
                view._display_(routes.SettingsController.smtpIndex(), ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\">Mail Service</a></li>\n      <li "),
                view._display_("IP Restrictions".equals(tab) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("><a href=\""),
                view._display_(routes.SettingsController.ipRestrictionsIndex(), ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\">IP Restrictions</a></li>\n      <li "),
                view._display_("Miscellaneous Settings".equals(tab) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("><a href=\""),
                view._display_(routes.SettingsController.miscSettingsIndex(), ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\">Miscellaneous Settings</a></li>\n    ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Zero-argument entry point that just renders, so calling it twice builds the markup twice.
     */
    public Html apply() {
        return render();
    }

    public SettingsNavItems(String tab) {
        super();
        this.tab = tab;
    }
}
