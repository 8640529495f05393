/*
 * Renders the client activation page for a request. The one instance is made once in the static
 * block, and its constructor stores it in instance. The entry points render, toHtml, readResolve
 * and the function from asFunction all reach that instance's renderPage.
 */
package views.html.activation;

import play.core.enhancers.PropertiesEnhancer;
import play.mvc.Http;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Function1;
import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

import views.html.shell.PreLoginPageLayout;

/**
 * Singleton template taking a request header. It renders the activation description inside
 * PreLoginPageLayout with a fixed title.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ClientActivationPage extends BaseScalaTemplate<Html,Format<Html>> implements Template1 {

	public static ClientActivationPage instance;

	static {
		// The constructor registers the singleton in instance.
		new ClientActivationPage();
	}

	public Html renderPage(Http.RequestHeader header) {
		// Joins fixed markup from format().raw, which is written unescaped, with the request
		// header, which _display_ writes as escaped text inside the page body.
		return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n\n"), _display_(PreLoginPageLayout.instance.renderPage("Use this URL to activate your product.", _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[] { format().raw("\n\n"), format().raw("<p class=\"main-description\">This URL is used to activate your JRebel or XRebel client.</p>\n<p>For more information, please refer to <b><a href=\"http://docs.vendor.example/license-server/configuration/client-configuration.html\" target=\"_blank\">http://docs.vendor.example/license-server/configuration/client-configuration.html</a></b></p>\n\n<p>Request: "), _display_(header, ManifestFactory$.MODULE$.classType(Html.class)), format().raw("</p>\n\n") })), ManifestFactory$.MODULE$.classType(Html.class)))), format().raw("\n") })), ManifestFactory$.MODULE$.classType(Html.class));
	}

	public Html toHtml(Http.RequestHeader header) {
		return renderPage(header);
	}

	public Function1<Http.RequestHeader, Html> asFunction() {
		// The returned function calls instance.renderPage, so it works only after the static block
		// has run.
		return new ClientActivationPageFunction();
	}

	public ClientActivationPage self() {
		return this;
	}

	/**
	 * If an instance is deserialized, it resolves to the shared instance and no second copy is
	 * kept.
	 */
	private Object readResolve() {
		return instance;
	}

	@Override
	public Object render(Object header) {
		// The untyped Template1 entry point; any argument that is not a RequestHeader throws
		// ClassCastException.
		return toHtml((Http.RequestHeader) header);
	}

	private ClientActivationPage() {
		super(HtmlFormat$.MODULE$);
		instance = this;
	}

}
