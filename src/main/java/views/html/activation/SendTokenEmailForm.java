/*
 * Produces the inner body of the send-token form as a no-argument function, which
 * SendTokenTemplate passes to the form helper. The body holds a hidden error alert, a hidden token
 * field, a required multi-address email input, and a read-only message textarea. The message
 * contains bracketed placeholders that this code leaves unfilled. Two settings are read on every
 * call, so the markup follows the current configuration, and the display helpers come from the
 * SendTokenTemplate singleton.
 */
package views.html.activation;

import controllers.routes;

import models.Setting;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

@PropertiesEnhancer.RewrittenAccessor
public final class SendTokenEmailForm extends AbstractFunction0 implements Serializable {

	public static final long serialVersionUID = 0L;

	/**
	 * When Setting.isUseZTMailService() is true, the textarea gets display:none but stays in the
	 * form. When the mail service is configured, a submit button with a preloader image is
	 * emitted; otherwise a red notice with a link to the SMTP settings page takes its place, and
	 * the form has no submit button.
	 */
	public final Html emailFormHtml() {
		return SendTokenTemplate.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { SendTokenTemplate.instance.format().raw("\n  "), SendTokenTemplate.instance.format().raw("<div class=\"alert alert-error hide\"></div>\n  <input type=\"hidden\" name=\"token\" value=\"[[token2]]\"/>\n  <input type=\"email\" name=\"email\" placeholder=\"Enter recipient(s) email address...\" class=\"span4\" required multiple/>\n  <textarea name=\"content\" class=\"span4\" rows=\"6\" required readonly=\"readonly\" "), SendTokenTemplate.instance._display_(Setting.isUseZTMailService() ? SendTokenTemplate.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { SendTokenTemplate.instance.format().raw("style=\"display:none\"") })), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class)), SendTokenTemplate.instance.format().raw(">Hi!\n\nYour activation Group URL is: [[token]].\n\nPlease activate your product using this token. Do not share this token with other users.\n\nThis email has been delivered from a send-only address. Please do not reply to this message. If you have any questions, please contact your License Server administrator at [[adminEmail]].\n\nWith regards,\nYour Example Corp License Server.\n  </textarea>\n  "), SendTokenTemplate.instance._display_(Setting.isMailServiceConfigured() ? SendTokenTemplate.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { SendTokenTemplate.instance.format().raw("\n    "), SendTokenTemplate.instance.format().raw("<button class=\"btn btn-primary\" type=\"submit\"><img src=\""), SendTokenTemplate.instance._display_(routes.Assets.at("images/preloader-white.gif"), ManifestFactory$.MODULE$.classType(Html.class)), SendTokenTemplate.instance.format().raw("\" class=\"preloader\" /> Send</button>\n  ") })), ManifestFactory$.MODULE$.classType(Html.class)) : SendTokenTemplate.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { SendTokenTemplate.instance.format().raw("\n    "), SendTokenTemplate.instance.format().raw("<span class=\"red\">Mail Service not configured. Please head over to the \n    <a href='"), SendTokenTemplate.instance._display_(routes.SettingsController.smtpIndex(), ManifestFactory$.MODULE$.classType(Html.class)), SendTokenTemplate.instance.format().raw("'>configuration page</a> for setup.</span> \n  ") })), ManifestFactory$.MODULE$.classType(Html.class))), SendTokenTemplate.instance.format().raw("\n") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	@Override
	public final Object apply() {
		return emailFormHtml();
	}

}
