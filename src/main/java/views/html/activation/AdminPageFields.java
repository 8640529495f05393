/*
 * Produces the body of the administrator form as a no-argument function for Play's form helper.
 * Through apply it renders a text input for email and two password inputs, for password and
 * confirmPassword, then a Create submit button. It uses AdminPage.instance's format, _display_ and
 * fieldConstructor, so the inputs share that page's field markup.
 */
package views.html.activation;

import controllers.forms.UserForm;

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

import views.html.helper.inputPassword$;
import views.html.helper.inputText$;

/**
 * Body of the administrator form: e-mail (prefilled with the activation e-mail), password and its
 * confirmation, then the submit button.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class AdminPageFields extends AbstractFunction0 implements Serializable {

	public static final long serialVersionUID = 0L;

	/**
	 * Play's helpers take _label as the label text; one symbol serves all three inputs.
	 */
	private static Symbol labelSymbol = Symbol$.MODULE$.apply("_label");

	/**
	 * The email, password and confirmPassword fields are read by name from this form on each
	 * render, so their errors are those of the request the controller bound.
	 */
	private final Form<UserForm> form;

	public final Html render() {
		AdminPage page = AdminPage.instance;
		// Both password fields use inputPassword, which gives password-type inputs, while the
		// e-mail uses a plain text input.
		return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { page.format().raw("\n  "), page._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("email")), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "E-mail") }), page.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), page.format().raw("\n  "), page._display_(inputPassword$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("password")), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "Password") }), page.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), page.format().raw("\n  "), page._display_(inputPassword$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("confirmPassword")), Predef$.MODULE$.wrapRefArray(new Tuple2[] { Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "Confirm password") }), page.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), page.format().raw("\n  <button type=\"submit\" class=\"btn btn-primary\">Create</button>\n") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	@Override
	public final Object apply() {
		// The form helper invokes this to obtain its body.
		return render();
	}

	public AdminPageFields(Form<UserForm> form) {
		super();
		this.form = form;
	}

}
