/*
 * Adapts UserProfilePage's three-argument profile render to a Scala Function3. It keeps no state,
 * and each call reaches the shared UserProfilePage instance.
 */
package views.html.users;

import controllers.forms.NotificationForm;
import controllers.forms.UserForm;

import models.LicenseServerUser;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.twirl.api.Html;

import scala.Serializable;
import scala.runtime.AbstractFunction3;

/**
 * Function3 form of UserProfilePage, returned by asFunction(). It delegates to the singleton.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ProfileFormBuilder extends AbstractFunction3 implements Serializable {

    public final Html renderProfile(Form<UserForm> passwordForm, Form<NotificationForm> notificationForm, LicenseServerUser user) {
        return UserProfilePage.instance.renderProfile(passwordForm, notificationForm, user);
    }

    @Override
    public final Object apply(Object passwordForm, Object notificationForm, Object user) {
        // Arguments are cast in this order: password form, notification form, user. A wrong class
        // throws ClassCastException. The Form type parameters are erased, so a form of the wrong
        // type passes this point.
        return renderProfile((Form<UserForm>) passwordForm, (Form<NotificationForm>) notificationForm, (LicenseServerUser) user);
    }

    public ProfileFormBuilder() {
        super();
    }

    public static final long serialVersionUID = 0L;
}
