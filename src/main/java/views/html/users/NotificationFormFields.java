/*
 * Renders the fields of the expiration notification form from a form and a user held since
 * construction. All escaping, raw markup and the field constructor come from the UserProfilePage
 * singleton. render wraps Play's checkbox helper for the "licenseExpirationNotification" field,
 * then the user's e-mail and a submit button. apply() returns render() so the object can serve as
 * a Scala Function0.
 */
package views.html.users;

import models.LicenseServerUser;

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

import views.html.helper.checkbox$;

/**
 * Body of the expiration notification form: the opt-in checkbox for license expiration e-mails,
 * sent to the user's own address, then Save.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class NotificationFormFields extends AbstractFunction0 implements Serializable {

    /**
     * The Java form field is converted to a Scala field for the checkbox helper. The two symbol
     * pairs become its label and its text beside the box. The e-mail goes through _display_ as a
     * String, so it is escaped.
     */
    public final Html render() {
        return UserProfilePage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
               UserProfilePage.instance.format().raw("\n\n        "),
               UserProfilePage.instance._display_(checkbox$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("licenseExpirationNotification")), Predef$.MODULE$.wrapRefArray(new Tuple2[]{
                 Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), "License expiration e-mails"),
                 Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(textSymbol), "Send me an e-mail before a license expires")
               }), UserProfilePage.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())),
               UserProfilePage.instance.format().raw("\n        <p>E-mails are sent to "),
               UserProfilePage.instance._display_(user.getEmail()),
               UserProfilePage.instance.format().raw(".</p>\n        <button type=\"submit\" class=\"btn btn-primary\">Save</button>\n      ")
        })), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply() {
        return render();
    }

    /**
     * Raw Form type: apply looks the field up by name, so the form must be bound to a class with a
     * licenseExpirationNotification property.
     */
    private final Form form;
    private final LicenseServerUser user;

    /**
     * Created once per class and shared by every instance. Play's helpers read "_label" and
     * "_text" as the field label and the checkbox text.
     */
    private static Symbol labelSymbol = Symbol$.MODULE$.apply("_label");
    private static Symbol textSymbol = Symbol$.MODULE$.apply("_text");

    public NotificationFormFields(Form form, LicenseServerUser user) {
        super();
        this.form = form;
        this.user = user;
    }

    public static final long serialVersionUID = 0L;
}
