/*
 * Supplies the body of the online activation form as a no-argument function that a form helper can
 * call. Through apply it renders four text inputs bound to the email, firstName, lastName and
 * company fields of the wrapped form, then an Activate submit button. Escaping and field markup
 * come from ActivationPage.instance, so that page's format and fieldConstructor decide how the
 * inputs look.
 */
package views.html.activation;

import controllers.forms.OnlineForm;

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

import views.html.helper.inputText$;

/**
 * Body of the online activation form: e-mail, first name, last name, company, then the submit
 * button.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ActivationPageFields extends AbstractFunction0 implements Serializable {

	public static final long serialVersionUID = 0L;

	/**
	 * Play's helpers use _label as the visible label; the same symbol is reused for every input.
	 */
	private static Symbol labelSymbol = Symbol$.MODULE$.apply("_label");

	/**
	 * form.apply looks up each field by the names used below, so renaming a form property means
	 * renaming the matching string here.
	 */
	private final Form<OnlineForm> form;

	public final Html render() {
		ActivationPage page = ActivationPage.instance;
		// All four inputs, e-mail included, are plain text inputs, and their order in the array is
		// their order on the page.
		return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { page.format().raw("\n  "), page._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("email")), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "E-mail") }), page.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), page.format().raw("\n  "), page._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("firstName")), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "First name") }), page.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), page.format().raw("\n  "), page._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("lastName")), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "Last name") }), page.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), page.format().raw("\n  "), page._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("company")), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "Company") }), page.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), page.format().raw("\n  <button type=\"submit\" class=\"btn btn-primary\">Activate</button>\n") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	@Override
	public final Object apply() {
		// The form helper invokes this to get its body, and it returns the same Html as render.
		return render();
	}

	public ActivationPageFields(Form<OnlineForm> form) {
		super();
		this.form = form;
	}

}
