/*
 * Renders the offline activation page inside the pre-login layout titled "Offline Activation". It
 * shows a heading, an instruction, the form's global errors, a form posting to
 * Activation.activateOffline and a link back to Activation.index. The form body is an
 * OfflineActivationPageFields created on each call, and it renders through the single instance
 * that the static block builds.
 */
package views.html.activation;

import controllers.forms.OfflineForm;
import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Predef$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.common.DefaultFieldConstructor;
import views.html.common.FormErrors;
import views.html.helper.FieldConstructor;
import views.html.helper.FieldConstructor$;
import views.html.helper.form$;
import views.html.shell.PreLoginPageLayout;

/**
 * Singleton template of the offline activation form inside PreLoginPageLayout: one textarea for the
 * pasted activation code.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class OfflineActivationPage extends BaseScalaTemplate<Html,Format<Html>> implements Template1 {

	public static OfflineActivationPage instance;

	static {
		// The constructor registers the singleton in instance.
		new OfflineActivationPage();
	}

	public Html renderPage(Form<OfflineForm> form) {
		// activateOffline goes to the form helper as the form's target, while index is written
		// into the link's href through _display_.
		return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n"), _display_(PreLoginPageLayout.instance.renderPage("Offline Activation", _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n<h3>Offline Activation</h3>\n<p>Paste the activation code you received for this License Server.</p>\n"), _display_(FormErrors.render(form)), format().raw("\n"), _display_(form$.MODULE$.apply(routes.Activation.activateOffline(), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), new OfflineActivationPageFields(form))), format().raw("\n<p><a href=\""), _display_(routes.Activation.index(), ManifestFactory$.MODULE$.classType(Html.class)), format().raw("\">Back to online activation</a></p>\n") })), ManifestFactory$.MODULE$.classType(Html.class)))), format().raw("\n") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	/**
	 * Typed entry point for controllers.
	 */
	public static Html render(Form<OfflineForm> form) {
		// Static, so a controller can call OfflineActivationPage.render(form) without touching
		// instance.
		return instance.renderPage(form);
	}

	public final FieldConstructor fieldConstructor() {
		// Each call wraps DefaultFieldConstructor's output in a new FieldConstructor;
		// OfflineActivationPageFields calls it for the textarea.
		return FieldConstructor$.MODULE$.apply(DefaultFieldConstructor.instance.apply());
	}

	public OfflineActivationPage self() {
		return this;
	}

	@Override
	public Object render(Object form) {
		// The cast is unchecked, so an argument that is not a Form throws ClassCastException.
		return renderPage((Form<OfflineForm>) form);
	}

	private OfflineActivationPage() {
		super(HtmlFormat$.MODULE$);
		instance = this;
	}

}
