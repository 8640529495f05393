/*
 * Builds the offline form's body as a no-argument function. Through apply it renders a textarea
 * bound to the form's code field, labelled "Activation code" with 10 rows and class span4, then an
 * Activate submit button, using OfflineActivationPage.instance for markup and escaping.
 */
package views.html.activation;

import controllers.forms.OfflineForm;

import play.core.enhancers.PropertiesEnhancer;
import play.core.j.PlayMagicForJava$;
import play.data.Form;
import play.twirl.api.Html;

import scala.Predef;
import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;

import views.html.helper.textarea$;

/**
 * Body of the offline activation form: the code textarea, then the submit button.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class OfflineActivationPageFields extends AbstractFunction0 implements Serializable {

	public static final long serialVersionUID = 0L;

	/**
	 * _label becomes the textarea's label text, not an attribute.
	 */
	private static Symbol labelSymbol = Symbol$.MODULE$.apply("_label");
	/**
	 * rows and class have no leading underscore, so Play's helper writes them as attributes on the
	 * textarea, here rows="10" and class="span4".
	 */
	private static Symbol rowsSymbol = Symbol$.MODULE$.apply("rows");
	private static Symbol classSymbol = Symbol$.MODULE$.apply("class");

	/**
	 * The field is read at each render, so a rejected submission shows the pasted code again
	 * together with its errors.
	 */
	private final Form<OfflineForm> form;

	public final Html render() {
		OfflineActivationPage page = OfflineActivationPage.instance;
		return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { page.format().raw("\n  "), page._display_(textarea$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("code")), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "Activation code"), Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(rowsSymbol), "10"), Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(classSymbol), "span4") }), page.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), page.format().raw("\n  <button type=\"submit\" class=\"btn btn-primary\">Activate</button>\n") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	@Override
	public final Object apply() {
		return render();
	}

	public OfflineActivationPageFields(Form<OfflineForm> form) {
		super();
		this.form = form;
	}

}
