/*
 * Renders the admin console IP restriction list inside PageLayout, titled IP Restrictions under
 * the settings section. renderHtml builds a two-column table whose first body depends on whether
 * the list is empty. A separate body follows with the Add IP Range link to the ipRestrictionsAdd
 * route. IpRangeRow turns each range into a row and uses this page's shared instance, created when
 * the class loads, to format its output.
 */
package views.html.settings;

import controllers.routes;

import java.util.List;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.BaseScalaTemplate;
import play.twirl.api.Format;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat$;
import play.twirl.api.Template1;

import scala.Function1;
import scala.Predef$;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Buffer$;
import scala.reflect.ManifestFactory$;

import views.html.shell.PageLayout;

/**
Template that renders the list page used for IP restrictions for the admin console. <br />
@param ipRestrictions IP address ranges that can access the admin console   <br />
@return Page for managing IP restrictions for the admin console as HTML     <br />
*/
@PropertiesEnhancer.RewrittenAccessor
public final class IpRestrictionListPage extends BaseScalaTemplate<play.twirl.api.Html,Format<play.twirl.api.Html>> implements Template1 {

    public play.twirl.api.Html renderHtml(List<String> ipRestrictions) {
        // An empty list yields one message row saying access is open from any IP. Otherwise the
        // Java list is wrapped as a Scala buffer and mapped through one IpRangeRow, giving one row
        // per element in list order, duplicates included. A null list throws at isEmpty. The Add
        // link is rendered in both cases.
        return _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n\n"),format().raw("\n"),_display_(PageLayout.instance.renderHtml("IP Restrictions",Predef$.MODULE$.wrapRefArray(new String[]{"settings"}),_display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n  "),format().raw("<div class=\"row\">\n    <div class=\"boxed span4 with-table\">\n      <div class=\"boxed-header\">\n        <h3>Admin Console IP Restriction Settings</h3>\n      </div>\n      <table class=\"table table-striped\">\n        <thead>\n          <tr>\n            <th>Allowed IP Range</th>\n            <th class=\"actions\">Actions</th>\n          </tr>\n        </thead>\n      \n        "),_display_(ipRestrictions.isEmpty() ? _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n          "),format().raw("<tbody>\n            <tr>\n              <td colspan=\"10\">\n                No allowed IP ranges defined - Admin console can be accessed from any IP.\n              </td>\n            </tr>\n          </tbody>\n          \n        ")})),ManifestFactory$.MODULE$.classType(Html.class)) : _display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{format().raw("\n        \n          "),format().raw("<tbody>\n            "),_display_(JavaConversions$.MODULE$.asScalaBuffer((List)ipRestrictions).map(new IpRangeRow(), Buffer$.MODULE$.canBuildFrom()),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\n          "),format().raw("</tbody>\n        ")})),ManifestFactory$.MODULE$.classType(Html.class))),format().raw("\n        "),format().raw("<tbody>\n          <tr>\n            <td colspan=\"10\">\n              <a href=\""),_display_(routes.SettingsController.ipRestrictionsAdd(),ManifestFactory$.MODULE$.classType(Html.class)),format().raw("\" class=\"btn btn-primary\">Add IP Range</a>\n            </td>\n          </tr>\n        </tbody>\n      </table>\n    </div>\n  </div>\n")})),ManifestFactory$.MODULE$.classType(Html.class)))),format().raw("\n")})),ManifestFactory$.MODULE$.classType(Html.class));
    }
    
    public Function1<List<String>,play.twirl.api.Html> f() {
        return new IpRestrictionListPageFunction();
    }
    
    public IpRestrictionListPage self() {
        return this;
    }
    
    private Object readResolve() {
        // Deserialization yields the shared instance instead of a second page.
        return instance;
    }

    @Override
    public Object render(Object arg0) {
        // Unchecked cast; a value of another type throws ClassCastException.
        return renderPage((List<String>)arg0);
    }

    /**
     * IpRangeRow reads this while rendering each row; the static block sets it once the class is
     * initialized, which happens before any row renders.
     */
    public static IpRestrictionListPage instance;

    static {
        new IpRestrictionListPage();
    }

    public play.twirl.api.Html renderPage(List<String> ipRestrictions) {
        return renderHtml(ipRestrictions);
    }

    private IpRestrictionListPage() {
        super(HtmlFormat$.MODULE$);
        instance = this;
    }

    
}
