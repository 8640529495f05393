/*
 * Renders the Mail Service settings page inside PageLayout, passing the mail service tab key and
 * the list ["settings"]. The first box covers the hosted mail service: its status line depends on
 * Setting.isUseZTMailService(), and its form selects that service. The second box embeds
 * SmtpSettingsView for the given form, plus test and reset controls. The static render and the
 * Template1 render both reach renderHtml through renderPage on the singleton built by the static
 * initializer.
 */
package views.html.settings;

import com.talnolio.ls.SettingKeys;

import controllers.routes;

import models.Setting;
import models.Setting.SmtpSettings;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.common.SmtpSettingsView;
import views.html.shell.PageLayout;

/**
    Template that renders the Mail Service page: the hosted mail service or an SMTP server.  <br />
    @param form SMTP settings (the stored password is blanked by the controller)           <br />
    @return Mail Service page as HTML                                                       <br />
 */
@PropertiesEnhancer.RewrittenAccessor
public final class SmtpSettingsPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template1 {

    /**
     * Both test buttons post by AJAX (settings.js) and show the returned snippet beside them; the
     * SMTP test posts the SMTP form's current fields. Reset posts a form of its own.
     */
    public play.twirl.api.Html renderHtml(Form<SmtpSettings> form) {
        // The status line is chosen per render from the stored setting. The SMTP test button sits
        // outside the SMTP form and names it by the #smtp-settings selector, so that form's id has
        // to stay in step. Reset has its own form and posts none of the SMTP fields.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n"),_display_(PageLayout.instance.renderHtml(SettingKeys.MAIL_SERVICE_TAB,Predef$.MODULE$.wrapRefArray(new String[]{"settings"}),_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),format().raw("<div class=\"row\">\n    <div class=\"boxed span10\">\n      <div class=\"boxed-header\">\n        <h3>Hosted Mail Service</h3>\n      </div>\n      "),format().raw(Setting.isUseZTMailService() ? "<p class=\"green bold\">The hosted mail service is in use.</p>" : "<p>Send e-mails through the hosted mail service; no SMTP server is needed.</p>"),format().raw("\n      <form method=\"POST\" action=\""),_display_(routes.SettingsController.ztServiceSelected(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n        <button type=\"submit\" class=\"btn btn-primary\">Use hosted mail service</button>\n        <button type=\"button\" class=\"btn\" data-test-url=\""),_display_(routes.SettingsController.ztTestConnection(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" data-result=\"#zt-test-result\">Test connection</button>\n        <span id=\"zt-test-result\"></span>\n      </form>\n    </div>\n  </div>\n\n  <div class=\"row\">\n    <div class=\"boxed span10\">\n      <div class=\"boxed-header\">\n        <h3>SMTP Server</h3>\n      </div>\n      "),_display_(SmtpSettingsView.render(form)),format().raw("\n      <button type=\"button\" class=\"btn\" data-test-url=\""),_display_(routes.SettingsController.smtpTestConnection(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" data-form=\"#smtp-settings\" data-result=\"#smtp-test-result\">Test connection</button>\n      <span id=\"smtp-test-result\"></span>\n      <form method=\"POST\" action=\""),_display_(routes.SettingsController.smtpReset(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n        <button type=\"submit\" class=\"btn\">Reset SMTP settings</button>\n      </form>\n    </div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),format().raw("\n")})),ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public Object render(Object arg0) {
        // Untyped Template1 entry; the cast checks only that the argument is a Form.
        return renderPage((Form<SmtpSettings>)arg0);
    }

    public static play.twirl.api.Html render(Form<SmtpSettings> form) {
        return instance.renderPage(form);
    }

    /**
     * Set by the private constructor when the static initializer runs; the static render reads it.
     */
    public static SmtpSettingsPage instance;

    static {
        new SmtpSettingsPage();
    }

    public play.twirl.api.Html renderPage(Form<SmtpSettings> form) {
        return renderHtml(form);
    }

    private SmtpSettingsPage() {
        // HtmlFormat makes _display_ escape strings as HTML.
        super(HtmlFormat$.MODULE$);
        instance = this;
    }
}
