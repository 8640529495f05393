/*
 * Renders the licenses page. It first builds the inner content: a table whose body holds one
 * LicenseRow per license, then an upload form posting to Licenses.upload. That content goes to
 * PageLayout under the licenses tab with no extra scripts, and the result is framed by newlines.
 * The static render and the Template1 render both end in renderLicenses on the singleton that the
 * static initializer creates.
 */
package views.html.licenses;

import com.talnolio.ls.SettingKeys;

import controllers.routes;

import java.util.List;

import models.License;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Predef$;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;

import views.html.shell.PageLayout;

/**
 * Singleton template of the licenses page: the table of stored licenses (rows by LicenseRow) and
 * the multipart upload form of a license file.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class LicensesPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template1 {

    public Html renderLicenses(List<License> licenses) {
        // An empty list leaves the table body empty; no placeholder row is added.
        return _display_(
            Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
format().raw("\n"),
_display_(PageLayout.instance.render(SettingKeys.LICENSES_TAB,
  Predef$.MODULE$.wrapRefArray(new String[]{}),
  _display_(
    Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),
  format().raw("<div class=\"row\">\n    <div class=\"boxed span12 with-table\">\n      <div class=\"boxed-header\">\n        <h3>Licenses</h3>\n      </div>\n      <table class=\"table table-striped\">\n        <thead>\n            <tr>\n                <th>Licensee</th>\n                <th>Type</th>\n                <th>Seat pool</th>\n                <th>Seats</th>\n                <th>Valid from</th>\n                <th>Valid until</th>\n                <th class=\"actions\">Actions</th>\n            </tr>\n        </thead>\n        <tbody>\n          "),_display_(JavaConversions$.MODULE$.asScalaBuffer((List) licenses).map(new LicenseRow(this),Buffer$.MODULE$.canBuildFrom()),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n        "),format().raw("</tbody>\n      </table>\n    </div>\n  </div>\n  <div class=\"row\">\n    <div class=\"boxed span6\">\n      <div class=\"boxed-header\">\n        <h3>Upload License</h3>\n      </div>\n      <form method=\"POST\" enctype=\"multipart/form-data\" action=\""),_display_(routes.Licenses.upload(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\">\n        <input type=\"file\" name=\"file\" required=\"true\">\n        <button type=\"submit\" class=\"btn btn-primary\">Upload</button>\n      </form>\n    </div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),
format().raw("\n")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    /**
     * Typed entry point for controllers.
     */
    public static Html render(List<License> licenses) {
        // Uses the instance set by the static initializer.
        return instance.renderLicenses(licenses);
    }

    /**
     * Set by the constructor during class initialisation. LicenseRow renders through it.
     */
    public static LicensesPage instance;

    static {
        // Creating the instance here is what fills in instance.
        new LicensesPage();
    }

    private LicensesPage() {
        // HtmlFormat makes _display_ escape plain strings as HTML.
        super(HtmlFormat$.MODULE$);
        // LicenseRow reads this field, so it must be set before any row renders.
        instance = this;
    }

    public LicensesPage self() {
        // Returns the same object.
        return this;
    }

    /**
     * The argument must be a List of licenses, or the cast throws ClassCastException.
     */
    @Override
    public Object render(Object licenses) {
        // Untyped Template1 entry point that goes through the same path as the static render.
        return renderLicenses((List<License>) licenses);
    }
}
