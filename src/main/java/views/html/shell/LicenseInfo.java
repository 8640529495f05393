/*
 * Renders the license part of the footer from one ActivationDetails. It shows a heading linking to
 * the license page, then either a not-registered note or the registrant's name, mailto address and
 * company. As a one-argument function, it is passed into the footer's defining call, which calls
 * apply with the details. All escaping and raw output goes through Footer.instance, so that
 * instance must already be set.
 */
package views.html.shell;

import controllers.routes;

import com.talnolio.ls.core.ActivationDetails;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;

@PropertiesEnhancer.RewrittenAccessor
public final class LicenseInfo extends AbstractFunction1 implements Serializable {

    /**
     * Only a null email selects the not-registered text. When an email is present, the name and
     * company fields are displayed with whatever values they hold, each escaped as text by
     * _display_.
     */
    public final Html renderLicense(ActivationDetails details) {
        return Footer.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{Footer.instance.format().raw("\n          "),Footer.instance.format().raw("<h2>Licenses (<a href=\""),Footer.instance._display_(routes.Licenses.index(), ManifestFactory$.MODULE$.classType(Html.class)),Footer.instance.format().raw("\">Manage</a>)</h2>\n          "),Footer.instance._display_(details.getEmail() == null ? Footer.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{Footer.instance.format().raw("\n            "),Footer.instance.format().raw("Not registered yet\n          ")})), ManifestFactory$.MODULE$.classType(Html.class)) : Footer.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{Footer.instance.format().raw("\n            "),Footer.instance.format().raw("Registered to <a href=\"mailto:"),Footer.instance._display_(details.getEmail()),Footer.instance.format().raw("\">"),Footer.instance._display_(details.getFirstName()),Footer.instance.format().raw(" "),Footer.instance._display_(details.getLastName()),Footer.instance.format().raw("</a> ("),Footer.instance._display_(details.getCompany()),Footer.instance.format().raw(")\n          ")})), ManifestFactory$.MODULE$.classType(Html.class))),Footer.instance.format().raw("\n        ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }
    /**
     * The argument is cast directly, so anything that is not an ActivationDetails fails with
     * ClassCastException before any markup is built.
     */
    @Override
    public final Object apply(Object details) { return renderLicense((ActivationDetails)details); }

    public static final long serialVersionUID = 0L;
}
