/*
 * Builds the inner markup of the ROI calculator form: four labelled control groups with result
 * placeholders set to 0, then Save and Reset buttons. It keeps the bound form given at
 * construction. For each input, it looks up the named field and passes it to a separate field
 * renderer through Twirl's defining, so the inputs sit between fixed markup chunks. It has no
 * output state of its own and uses RoiPage.instance for display and formatting. RoiPage passes an
 * instance as the body of its form helper, which evaluates it through apply.
 */
package views.html.roi;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.Html;
import play.twirl.api.TemplateMagic$;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;

/**
 * A zero-argument function, so it can serve as the form helper's by-name body; each call renders
 * again from the same form.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class RoiFormFields extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The bound form whose fields fill the inputs; it is never null-checked, so a null form fails
     * at the first field lookup.
     */
    private final Form form;

    public final play.twirl.api.Html renderFields() {
        // Literal chunks go out through raw, unescaped. Each field goes to defining, which calls
        // the renderer with that field. The currency selector shares the hourly-cost control
        // group, so five fields fill four groups. The strong elements with ids such as
        // moneySavedPerYear are rendered with 0 here.
        return RoiPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{RoiPage.instance.format().raw("\n      "),RoiPage.instance.format().raw("<div class=\"control-group\">\n        <label class=\"control-label\" for=\"devCount\">Number of developers</label>\n        <div class=\"controls\">\n          <div class=\"pull-right result\">\n            <strong id=\"minutesSavedPerDayPerDevel\">0</strong> minutes saved\n            <div>per developer every day</div>\n          </div>\n          "),RoiPage.instance._display_(TemplateMagic$.MODULE$.defining(form.apply("devCount"), new DevCountField(this)),ManifestFactory$.MODULE$.classType(Html.class)),RoiPage.instance.format().raw("\n        "),RoiPage.instance.format().raw("</div>\n      </div>\n\n      <div class=\"control-group \">\n        <label class=\"control-label\" for=\"hourlyWage\">Hourly cost per developer</label>\n        <div class=\"controls\">\n          <div class=\"pull-right result\">\n            <strong id=\"weeksSavedPerYear\">0</strong> weeks of development time saved per year\n          </div>\n          "),RoiPage.instance._display_(TemplateMagic$.MODULE$.defining(form.apply("hourlyWage"), new HourlyWageField(this)),ManifestFactory$.MODULE$.classType(Html.class)),RoiPage.instance.format().raw("\n          "),RoiPage.instance._display_(TemplateMagic$.MODULE$.defining(form.apply("currency"), new CurrencyField(this)),ManifestFactory$.MODULE$.classType(Html.class)),RoiPage.instance.format().raw("\n        "),RoiPage.instance.format().raw("</div>\n      </div>\n      <div class=\"control-group \">\n        <label class=\"control-label\" for=\"redeployTime\">Build and redeploy time\n          (in minutes)\n        </label>\n        <div class=\"controls\">\n          <div class=\"pull-right result\">\n            <strong id=\"moneySavedPerYear\">0</strong>\n            <div>saved in total per year</div>\n          </div>\n          "),RoiPage.instance._display_(TemplateMagic$.MODULE$.defining(form.apply("redeployTime"), new RedeployTimeField(this)),ManifestFactory$.MODULE$.classType(Html.class)),RoiPage.instance.format().raw("\n        "),RoiPage.instance.format().raw("</div>\n      </div>\n      <div class=\"control-group \">\n        <label class=\"control-label\" for=\"redeploysPerHour\">Number of application restarts per hour</label>\n        <div class=\"controls\">\n          <div class=\"pull-right result green\">\n            <div>JRebel pays for itself in</div>\n            <strong id=\"payoffTimeInDays\">0</strong> days\n          </div>\n          "),RoiPage.instance._display_(TemplateMagic$.MODULE$.defining(form.apply("redeploysPerHour"), new RedeploysPerHourField(this)),ManifestFactory$.MODULE$.classType(Html.class)),RoiPage.instance.format().raw("\n        "),RoiPage.instance.format().raw("</div>\n      </div>\n      <button class=\"btn btn-primary\" name=\"button\" value=\"save\">Save</button>\n      <button class=\"btn\" name=\"button\" value=\"reset\">Reset</button>\n    ")})),ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    @Override
    public final Object apply() {
        // The form helper calls this when it builds the form content.
        return renderFields();
    }
    
    /**
     * Only stores the form; nothing is rendered until apply or renderFields runs.
     */
    public RoiFormFields(Form form) {
        super();
        this.form = form;
    }
}
