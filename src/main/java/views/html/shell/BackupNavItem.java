/*
 * Renders the sidebar list item that links to the database backup page, and marks it active when
 * the current tab is exactly "Backup & Export". The tab is fixed at construction. The HTML is
 * built on the zero-argument apply, using the shared SideNav template for formatting.
 */
package views.html.shell;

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
public final class BackupNavItem extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    private final String tab;

    public Html render() {
        SideNav view = SideNav.instance;
        // The label goes through _display_ rather than raw, so the format escapes its ampersand.
        // The false branch yields BoxedUnit.UNIT, which adds nothing inside the tag.
        return view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                view.format().raw("\n      "),
                view.format().raw("<li "),
                view._display_("Backup & Export".equals(tab) ? view._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{view.format().raw("class=\"active\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw(">\n        <a href=\""),
                view._display_(routes.SettingsController.databaseBackup(), ManifestFactory$.MODULE$.classType(Html.class)),
                view.format().raw("\">"),
                view._display_("Backup & Export"),
                view.format().raw("</a>\n      </li>\n    ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    public Html apply() {
        return render();
    }

    public BackupNavItem(String tab) {
        super();
        this.tab = tab;
    }
}
