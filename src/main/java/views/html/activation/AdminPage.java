/*
 * Renders the page that creates the first administrator once activation is done. Inside the
 * pre-login layout titled "Create Administrator" it shows a heading, a short notice, the form's
 * global errors and a form posting to Activation.saveAdmin. The form body is an AdminPageFields
 * built on each call, and it renders through instance, which the static block sets.
 */
package views.html.activation;

import controllers.forms.UserForm;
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
 * Singleton template of the first administrator's creation form inside PreLoginPageLayout.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class AdminPage extends BaseScalaTemplate<Html,Format<Html>> implements Template1 {

	/**
	 * Assigned in the private constructor, which only the static block calls.
	 */
	public static AdminPage instance;

	static {
		// The constructor registers the singleton in instance.
		new AdminPage();
	}

	public Html renderPage(Form<UserForm> form) {
		// FormErrors renders before the form, so errors not tied to a single field appear above
		// the inputs.
		return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n"), _display_(PreLoginPageLayout.instance.renderPage("Create Administrator", _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n<h3>Create Administrator</h3>\n<p>The License Server is activated. Create the first administrator account.</p>\n"), _display_(FormErrors.render(form)), format().raw("\n"), _display_(form$.MODULE$.apply(routes.Activation.saveAdmin(), Predef$.MODULE$.wrapRefArray(new Tuple2[0]), new AdminPageFields(form))), format().raw("\n") })), ManifestFactory$.MODULE$.classType(Html.class)))), format().raw("\n") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	/**
	 * Typed entry point for controllers.
	 */
	public static Html render(Form<UserForm> form) {
		return instance.renderPage(form);
	}

	public final FieldConstructor fieldConstructor() {
		// Each call wraps DefaultFieldConstructor's output in a new FieldConstructor.
		return FieldConstructor$.MODULE$.apply(DefaultFieldConstructor.instance.apply());
	}

	public AdminPage self() {
		return this;
	}

	@Override
	public Object render(Object form) {
		// The cast is unchecked, so an argument that is not a Form throws ClassCastException.
		return renderPage((Form<UserForm>) form);
	}

	private AdminPage() {
		super(HtmlFormat$.MODULE$);
		instance = this;
	}

}
