package views.html.users;

import controllers.routes;

import models.LicenseServerUser;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Predef$;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;

/**
 * Singleton template of the user's REST API key and its regenerate button. It is the content of
 * #tokenContent on the profile page and the reply of LicenseServerUsers.regenerateApiKey, which
 * replaces that content.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ApiTokenView extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template1 {

    public Html renderToken(LicenseServerUser user) {
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
            format().raw("\n<p>Your REST API key:</p>\n<pre class=\"api-token\">"),
            _display_(user.getApiToken()),
            format().raw("</pre>\n<button type=\"button\" class=\"btn regenerate-api-key\" data-url=\""),
            _display_(routes.LicenseServerUsers.regenerateApiKey(), ManifestFactory$.MODULE$.classType(Html.class)),
            format().raw("\">Regenerate</button>\n")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Typed entry point for controllers and UserProfilePage.
     */
    public static Html render(LicenseServerUser user) {
        return instance.renderToken(user);
    }

    public static ApiTokenView instance;

    static {
        // Creating the instance here is what fills in instance.
        new ApiTokenView();
    }

    private ApiTokenView() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    public ApiTokenView self() {
        return this;
    }

    /**
     * The argument must be a LicenseServerUser, or the cast throws ClassCastException.
     */
    @Override
    public Object render(Object user) {
        return renderToken((LicenseServerUser) user);
    }
}
