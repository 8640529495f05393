/*
 * Builds the fields of the miscellaneous settings form from a bound Form: four checkboxes, the
 * average redeploy time input and the submit button. renderFields joins the pieces through
 * MiscSettingsPage.instance, and checkbox produces each box from its field name and label. The
 * form is fixed at construction and read again on every render. apply lets the helper invoke the
 * body as a Scala zero-argument function.
 */
package views.html.settings;

import controllers.forms.MiscSettingsForm;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;

/**
 * The deferred body handed to the form helper by MiscSettingsPage. All output goes through
 * MiscSettingsPage.instance. Each checkbox posts "true" when ticked and nothing otherwise, so an
 * unticked box binds as false.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class MiscSettingsFormFields extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Source of the displayed values; read on every render and never changed here.
     */
    private final Form<MiscSettingsForm> form;

    public final play.twirl.api.Html renderFields() {
        // The four checkboxes come first, in this order, then the redeploy time input, which shows
        // the field's bound value escaped. The help text under it is taken from
        // MiscSettingsPage.renderDescription.
        return MiscSettingsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{MiscSettingsPage.instance.format().raw("\n        "),checkbox("forbidOfflineTokens","Forbid offline seats"),checkbox("allowUsageReporting","Allow anonymous usage reporting"),checkbox("sendEmailWhenSeatsRunningOut","Send an e-mail to the administrator when seats are running out"),checkbox("overrideAverageRedeployTime","Override average redeploy time"),MiscSettingsPage.instance.format().raw("<div class=\"control-group\">\n          <label for=\"averageRedeployTime\">Average redeploy time (seconds)</label>\n          <input type=\"text\" id=\"averageRedeployTime\" name=\"averageRedeployTime\" class=\"input-mini\" value=\""),MiscSettingsPage.instance._display_(form.apply("averageRedeployTime").value()),MiscSettingsPage.instance.format().raw("\">\n          <p class=\"help-block\">"),MiscSettingsPage.instance._display_(MiscSettingsPage.instance.renderDescription(),ManifestFactory$.MODULE$.classType(Html.class)),MiscSettingsPage.instance.format().raw("</p>\n        </div>\n        <button type=\"submit\" class=\"btn btn-primary\">Save</button>\n      ")})),ManifestFactory$.MODULE$.classType(Html.class));
    }

    private play.twirl.api.Html checkbox(String name, String label) {
        // A box is checked only when the bound value is exactly "true"; any other value, or none,
        // leaves it unchecked. The name serves both as the input name and as the form key, so it
        // has to match the bound form's field for the value to round-trip.
        return MiscSettingsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{MiscSettingsPage.instance.format().raw("<label class=\"checkbox\">\n          <input type=\"checkbox\" name=\""),MiscSettingsPage.instance._display_(name),MiscSettingsPage.instance.format().raw("\" value=\"true\""),MiscSettingsPage.instance.format().raw("true".equals(form.apply(name).value()) ? " checked" : ""),MiscSettingsPage.instance.format().raw("> "),MiscSettingsPage.instance._display_(label),MiscSettingsPage.instance.format().raw("\n        </label>\n        ")})),ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply() {
        return renderFields();
    }

    public MiscSettingsFormFields(Form<MiscSettingsForm> form) {
        super();
        this.form = form;
    }
}
