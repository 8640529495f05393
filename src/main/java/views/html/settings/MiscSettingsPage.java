/*
 * Renders the miscellaneous settings page inside PageLayout, titled Miscellaneous Settings under
 * the settings section. renderHtml places a form that posts to the miscSettingsSave route, with no
 * extra attributes. The form's body comes from MiscSettingsFormFields, built around the given
 * form, and the helper evaluates it while rendering. One shared instance is created when the class
 * loads; render, renderPage and the function from f all end in renderHtml.
 */
package views.html.settings;

import controllers.forms.MiscSettingsForm;
import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Function1;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.helper.form$;
import views.html.shell.PageLayout;

@PropertiesEnhancer.RewrittenAccessor
public final class MiscSettingsPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template1 {

    public play.twirl.api.Html renderHtml(Form<MiscSettingsForm> form) {
        // The empty Tuple2 array gives the form tag no attributes beyond the action and method
        // that the helper takes from the route.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n"),format().raw("\n"),format().raw("\n\n"),_display_(PageLayout.instance.renderHtml("Miscellaneous Settings",Predef$.MODULE$.wrapRefArray(new String[]{"settings"}),_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),format().raw("<div class=\"row\">\n    <div class=\"boxed span6\">\n      <div class=\"boxed-header\">\n        <h3>Miscellaneous Settings</h3>\n      </div>\n      \n      "),_display_(form$.MODULE$.apply(routes.SettingsController.miscSettingsSave(),Predef$.MODULE$.wrapRefArray(new Tuple2[0]),new MiscSettingsFormFields(form))),format().raw("\n      \n    "),format().raw("</div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),format().raw("\n")})),ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Function1<Form<MiscSettingsForm>,play.twirl.api.Html> f() {
        return new MiscSettingsPageFunction();
    }
    
    public MiscSettingsPage self() {
        return this;
    }
    
    private Object readResolve() {
        // Deserialization yields the shared instance instead of a second page.
        return instance;
    }

    @Override
    public Object render(Object arg0) {
        // Unchecked cast; a value of another type throws ClassCastException.
        return renderPage((Form<MiscSettingsForm>)arg0);
    }

    /**
     * Set by the private constructor when the static block runs.
     */
    public static MiscSettingsPage instance;

    static {
        new MiscSettingsPage();
    }

    public final play.twirl.api.Html renderDescription() {
        // Returns fixed explanatory text written raw, without escaping; it takes no arguments and
        // does not depend on the form.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("Enter the average time it takes to rebuild and redeploy the application manually. This value is used to calculcate the total time saved. Developers can override this value in the JRebel IDE plugin settings. When left unspecified, this value defaults to 146 seconds.")})),ManifestFactory$.MODULE$.classType(Html.class));
    }

    public play.twirl.api.Html renderPage(Form<MiscSettingsForm> form) {
        return renderHtml(form);
    }

    private MiscSettingsPage() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    
}
