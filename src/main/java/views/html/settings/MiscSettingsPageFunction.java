/*
 * Adapts MiscSettingsPage to a Scala one-argument function: apply casts its argument and
 * renderPage returns MiscSettingsPage.instance.renderHtml for it. The cast checks only that the
 * argument is a Form, not its type parameter.
 */
package views.html.settings;

import controllers.forms.MiscSettingsForm;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Function form of the miscellaneous settings template; it delegates to the MiscSettingsPage
 * singleton.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class MiscSettingsPageFunction extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final play.twirl.api.Html renderPage(Form<MiscSettingsForm> form) {
        return MiscSettingsPage.instance.renderHtml(form);
    }

    @Override
    public final Object apply(Object form) {
        return renderPage((Form<MiscSettingsForm>)form);
    }
}
