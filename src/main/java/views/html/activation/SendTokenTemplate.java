/*
 * Renders the hidden send-token dialog: a div that starts with display:none and wraps a form
 * posting to the sendToken route, with class flat and a 400px width. The form body comes from
 * SendTokenEmailForm. A single instance is created during static initialisation and shared through
 * instance, which the form body also uses for its display helpers.
 */
package views.html.activation;

import controllers.routes;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template0;

import scala.Function0;
import scala.Predef;
import scala.Predef$;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.helper.FieldConstructor;
import views.html.helper.FieldConstructor$;
import views.html.helper.form$;

/**
 * Parameterless singleton template: a form posting to the sendToken route, wrapped in a div
 * that starts hidden with display:none.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class SendTokenTemplate extends BaseScalaTemplate<Html,Format<Html>> implements Template0 {

	/**
	 * Assigned by the private constructor, which the static block runs once.
	 */
	public static SendTokenTemplate instance;

	/**
	 * Interned symbols used as attribute keys when the form's class and style pairs are built.
	 */
	private static Symbol classAttr = Symbol$.MODULE$.apply("class");

	private static Symbol styleAttr = Symbol$.MODULE$.apply("style");

	static {
		// The constructor registers the singleton in instance.
		new SendTokenTemplate();
	}

	public Html sendTokenHtml() {
		// The leading newline pieces only add whitespace before the wrapper div.
		return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n\n"), format().raw("\n"), format().raw("\n\n"), format().raw("<div id=\"sendTokenContent\" style=\"display:none;\">\n"), _display_(form$.MODULE$.apply(routes.AccessTokens.sendToken(), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(classAttr), "flat"), Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(styleAttr), "width: 400px;") }), new SendTokenEmailForm())), format().raw("\n"), format().raw("</div>") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	public Html toHtml() {
		return sendTokenHtml();
	}

	public Function0<Html> asFunction() {
		return new SendTokenTemplateFunction();
	}

	public SendTokenTemplate self() {
		return this;
	}

	/**
	 * Keeps deserialisation from producing a second template object.
	 */
	private Object readResolve() {
		return instance;
	}

	@Override
	public Object render() {
		return toHtml();
	}

	private final FieldConstructor fieldConstructor() {
		return FieldConstructor$.MODULE$.apply(views.html.common.DefaultFieldConstructor.instance.asFunction());
	}

	private SendTokenTemplate() {
		super(HtmlFormat$.MODULE$);
		instance = this;
	}

}
