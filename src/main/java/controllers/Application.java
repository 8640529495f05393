/*
 * Version, login, logout and local-only shutdown endpoints. Deadbolt annotations limit logout to
 * signed-in subjects and the login pages to anonymous ones.
 */
package controllers;

import be.objectify.deadbolt.java.actions.SubjectNotPresent;
import be.objectify.deadbolt.java.actions.SubjectPresent;

import com.talnolio.ls.SettingKeys;
import com.talnolio.ls.core.VersionInfo;
import com.talnolio.ls.security.SecurityHandler;
import com.talnolio.ls.security.UserCredentials;
import com.talnolio.ls.util.ClientAddressUtil;

import controllers.forms.Login;

import java.net.InetAddress;
import java.net.UnknownHostException;

import models.LicenseServerUser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.Form;
import play.libs.F;
import play.mvc.Result;

import views.html.LoginPage;

public class Application extends PrettyController {

    private static final Logger log = LoggerFactory.getLogger(Application.class);

    public static Result version() {
        return ok(VersionInfo.getVersion());
    }

    @SubjectPresent
    public static Result logout() {
        // Removes the remember-me cookie as well as the session data.
        response().discardCookie("remember");
        session().clear();
        flash("success", "You've been logged out");
        return redirect(routes.Application.login());
    }

    @SubjectNotPresent
    public static Result login() {
        Form<Login> form = Form.form(Login.class);
        return ok(LoginPage.render(form));
    }

    @SubjectNotPresent
    public static Result authenticate() {
        Form<Login> form = Form.form(Login.class).bindFromRequest();

        if (form.hasErrors()) {
            return badRequest(LoginPage.render(form));
        } else {
            // The user is looked up by the submitted email only after the form has bound without
            // errors.
            LicenseServerUser user = LicenseServerUser.findByEmail(form.get().getEmail());
            if (form.get().isRemember()) {
                // Remember-me stores the user's credentials in a cookie that lasts
                // TWO_WEEKS_IN_SECONDS.
                response().setCookie("remember", UserCredentials.createCredentials(user), SettingKeys.TWO_WEEKS_IN_SECONDS);
            }
            SecurityHandler.storeUser(session(), user);

            return redirect(routes.Dashboard.index());
        }
    }

    public static Result shutdown() {
        String remoteAddress = ClientAddressUtil.resolve(request().remoteAddress());
        // Only the exact value "true" for this system property blocks shutdown; any other value
        // allows it.
        if ("true".equals(System.getProperty(SettingKeys.FORBID_WEB_SHUTDOWN))) {
            log.info("Shutdown not allowed");
        } else {
            try {
                InetAddress address = InetAddress.getByName(remoteAddress);
                // Shutdown runs only for loopback or wildcard addresses. ShutdownFunction is run
                // through a promise while "Shutdown" is returned as the reply.
                if (address.isAnyLocalAddress() || address.isLoopbackAddress()) {
                    log.info("Shutdown by [" + request().remoteAddress() + "]");
                    F.Promise.promise(new ShutdownFunction());
                    return ok("Shutdown");
                }
            } catch (UnknownHostException ex) {
            }
            // Reached by addresses that are not local and by ones that fail to resolve. Both are
            // logged and redirected to the dashboard.
            log.error("Unauthorized shutdown from [" + request().remoteAddress() + "]");
        }
        return redirect(routes.Dashboard.index());
    }

}
