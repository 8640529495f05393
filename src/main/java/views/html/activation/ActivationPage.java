package views.html.activation;

import controllers.forms.OnlineForm;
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
 * Singleton template of the server's online activation form inside PreLoginPageLayout. Its global errors
 * (FormErrors, written raw) carry links to offline activation.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ActivationPage extends BaseScalaTemplate<Html,Format<Html>> implements Template1 {

	public static ActivationPage instance;

	static {
		// The constructor registers the singleton in instance.
		new ActivationPage();
	}

	public Html renderPage(Form<OnlineForm> form) {
		return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n"), _display_(PreLoginPageLayout.instance.renderPage("Activation", _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n<h3>Activate License Server</h3>\n"), _display_(FormErrors.render(form)), format().raw("\n"), _display_(form$.MODULE$.apply(routes.Activation.activateOnline(), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), new ActivationPageFields(form))), format().raw("\n<p>No connection to the internet? Use <a href=\""), _display_(routes.Activation.offline(), ManifestFactory$.MODULE$.classType(Html.class)), format().raw("\">offline activation</a>.</p>\n") })), ManifestFactory$.MODULE$.classType(Html.class)))), format().raw("\n") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	/**
	 * Typed entry point for controllers.
	 */
	public static Html render(Form<OnlineForm> form) {
		return instance.renderPage(form);
	}

	/**
	 * Builds a new field constructor on each call; the field frags call it once per input.
	 */
	public final FieldConstructor fieldConstructor() {
		return FieldConstructor$.MODULE$.apply(DefaultFieldConstructor.instance.apply());
	}

	public ActivationPage self() {
		return this;
	}

	/**
	 * Entry point for the generic template interface. The argument is cast unchecked.
	 */
	@Override
	public Object render(Object form) {
		return renderPage((Form<OnlineForm>) form);
	}

	private ActivationPage() {
		super(HtmlFormat$.MODULE$);
		instance = this;
	}

}
