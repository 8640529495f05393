/*
 * Handles first-time setup: activating the server online or with an offline code, then creating
 * the first admin user. The two nested actions guard routes by setup state. Activation pages are
 * open only before activation, admin creation only after activation and before setup is complete,
 * and any other request is redirected. Both activation paths end in activate, which decodes a
 * Base64 license, verifies it and stores the activation details. Failures there become form errors
 * rather than exceptions.
 */
package controllers;

import com.talnolio.licensing.activation.ActivationVerifier;
import com.talnolio.licensing.license.LicenseData;
import com.talnolio.ls.Global;
import com.talnolio.ls.core.ActivationDetails;
import com.talnolio.ls.core.ActivationStore;
import com.talnolio.ls.core.VersionInfo;
import com.talnolio.ls.dto.reporting.ActivationEvent;
import com.talnolio.ls.security.SecurityHandler;
import com.talnolio.ls.util.FormErrors;

import controllers.forms.OfflineForm;
import controllers.forms.OnlineForm;
import controllers.forms.UserForm;

import java.io.IOException;

import models.InternalStorage;
import models.LicenseServerUser;

import org.bouncycastle.util.encoders.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.Form;
import play.libs.F;
import play.libs.ws.WS;
import play.mvc.Action;
import play.mvc.Result;
import play.mvc.With;

import views.html.activation.ActivationPage;
import views.html.activation.AdminPage;
import views.html.activation.OfflineActivationPage;

public class Activation extends PrettyController {

  final static Logger log = LoggerFactory.getLogger(Activation.class);

  private static final String JSON_CONTENT_TYPE = "application/json; charset=utf8";

  /**
   * Built once, when the class loads, from the staging flag.
   */
  private static final String REGISTRATION_URL = buildRegistrationUrl();

  private static String buildRegistrationUrl() {
    String hostName = Global.isStaging() ? "update-staging" : "update";
    return String.format("http://%s.northwind.example/license-server/registration/v2/", hostName);
  }

  private static final String CANNOT_REACH_MESSAGE = "Cannot reach northwind.example." +
          " Please use <a href=\"./activation/offline\">offline activation</a>.";

  static final String ACTIVATION_FAILED_MESSAGE = "Activation failed on northwind.example backend." +
          " Try again or <a href=\"./activation/offline\">use offline activation</a>.";

  @With(ValidActivationAction.class)
  public static Result index() {
    return ok(ActivationPage.render(Form.form(OnlineForm.class)));
  }

  @With(ValidActivationAction.class)
  public static Result offline() {
    return ok(OfflineActivationPage.render(Form.form(OfflineForm.class)));
  }

  @With(ValidActivationAction.class)
  public static Result activateOnline() {
    Form<OnlineForm> form = Form.form(OnlineForm.class).bindFromRequest();

    if (form.hasErrors()) {
      return badRequest(ActivationPage.render(form));
    }

    OnlineForm onlineForm = form.get();
    // Sends a GET to the registration service with the user details and server version as query
    // parameters. The response is mapped by ActivationResponseHandler using the same form.
    F.Promise<Result> result = WS.url(REGISTRATION_URL)
            .setQueryParameter("email", onlineForm.email)
            .setQueryParameter("first_name", onlineForm.getFirstName())
            .setQueryParameter("last_name", onlineForm.getLastName())
            .setQueryParameter("organization", onlineForm.getCompany())
            .setQueryParameter("version", VersionInfo.getVersion())
            .get().map(new ActivationResponseHandler(form));

    try {
      // Waits at most 20 seconds (20 * 1000 ms). A timeout, or any other failure in the request or
      // the handler, shows the cannot-reach message.
      return result.get(20 * 1000);
    } catch (Exception e) {
      log.error("Failed to connect to Northwind backend for activation", e);
      FormErrors.addError(form, "", CANNOT_REACH_MESSAGE);
      return badRequest(ActivationPage.render(form));
    }
  }

  @With(ValidActivationAction.class)
  public static Result activateOffline() {
    Form<OfflineForm> form = Form.form(OfflineForm.class).bindFromRequest();
    if (form.hasErrors()) {
      return badRequest(OfflineActivationPage.render(form));
    }

    // Removes CRLF line breaks from a pasted code before it is decoded.
    String activationKey = form.get().getCode().replaceAll("\\r\\n", "");
    // false marks the offline path, so a failure shows "Invalid activation code." instead of the
    // cannot-reach message.
    Form<OfflineForm> result = activate(form, activationKey, false);
    if (result.hasErrors()) {
      return badRequest(OfflineActivationPage.render(result));
    }
    return redirect(routes.Activation.createAdmin());
  }

  @With(ValidAdminAction.class)
  public static Result createAdmin() {
    // The admin form is pre-filled with the email stored at activation.
    ActivationDetails details = ActivationStore.getActivationDetails();
    UserForm form = new UserForm();
    form.setEmail(details.getEmail());
    return ok(AdminPage.render(Form.form(UserForm.class).fill(form)));
  }

  @With(ValidAdminAction.class)
  public static Result saveAdmin() {
    Form<UserForm> form = Form.form(UserForm.class).bindFromRequest();
    String email = form.field("email").value();
    // All the checks run before errors are tested, so a duplicate email and empty password fields
    // are reported together.
    if (LicenseServerUser.find.where().eq("email", email).findCount() > 0) {
      FormErrors.addError(form, "", "User already exists.");
    }

    if (FormErrors.isFieldEmpty(form, "password")) {
      FormErrors.addError(form, "password", "This field is required");
    }
    if (FormErrors.isFieldEmpty(form, "confirmPassword")) {
      FormErrors.addError(form, "confirmPassword", "This field is required");
    }

    if (form.hasErrors()) {
      return badRequest(AdminPage.render(form));
    }
    UserForm userForm = form.get();
    LicenseServerUser user = userForm.toUser();
    // The new user gets a token and is stored in the session, so they reach the dashboard already
    // signed in.
    user.generateToken();
    user.save();
    SecurityHandler.storeUser(session(), user);
    return redirect(routes.Dashboard.index());
  }

  public static class ValidActivationAction extends Action.Simple {

    @Override
    public F.Promise<Result> call(play.mvc.Http.Context ctx) throws Throwable {
      // Setup-complete is checked first, because a finished server is also activated and must go
      // to the dashboard, not to admin creation.
      if (ActivationStore.isSetupComplete()) {
        return F.Promise.pure(redirect(routes.Dashboard.index()));
      }
      if (ActivationStore.isActivated()) {
        return F.Promise.pure(redirect(routes.Activation.createAdmin()));
      }
      return delegate.call(ctx);
    }
  }

  public static class ValidAdminAction extends Action.Simple {

    @Override
    public F.Promise<Result> call(play.mvc.Http.Context ctx) throws Throwable {
      if (ActivationStore.isSetupComplete()) {
        return F.Promise.pure(redirect(routes.Dashboard.index()));
      }
      // A server that is not yet activated is sent back to the activation page.
      if (!ActivationStore.isActivated()) {
        return F.Promise.pure(redirect(routes.Activation.index()));
      }
      return delegate.call(ctx);
    }
  }

  /**
   * Generic over the form type so the online and offline forms share it. The same form is
   * returned, carrying errors on failure.
   */
  static <T> Form<T> activate(Form<T> form, String key, boolean isOnline) {
    try {
      LicenseData licenseData = LicenseData.loadFromBytes(Base64.decode(key));
      // verify the decoded license before storing the activation details
      ActivationVerifier.forLicense(licenseData).verify();

      // The property keys differ in case ("firstName" against "Email"), and each value is cast to
      // String.
      ActivationStore.saveActivation((String) licenseData.getProperty("firstName"),
              (String) licenseData.getProperty("lastName"),
              (String) licenseData.getProperty("Email"),
              (String) licenseData.getProperty("Organization"));
      InternalStorage.updateActivationTime();
      Global.reportEvent(new ActivationEvent());
    } catch (IOException e) {
      FormErrors.addError(form, "", "Unable to store activation information.");
      log.error("Unable to store activation information.", e);
    } catch (Exception e) {
      log.error("Unable to activate at Northwind. Online: {}", isOnline, e);
      if (isOnline) {
        FormErrors.addError(form, "", CANNOT_REACH_MESSAGE);
      } else {
        FormErrors.addError(form, "", "Invalid activation code.");
      }
    }
    return form;
  }
}
