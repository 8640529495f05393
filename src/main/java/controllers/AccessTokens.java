/*
 * Controller actions that create, edit, regenerate, delete and email access groups and their
 * per-product tokens, all behind the SecurityAction interceptor and the MANAGE_GROUPS_V2
 * permission. Each action that takes an id resolves the group through findGroup first. findGroup
 * throws rather than returning null, so the rest of each method can rely on the group existing.
 * Form posts bind an AccessGroup and collect errors. On errors they re-render the page or return
 * JSON errors with a 400. Otherwise they save, record an event where one is recorded and redirect
 * to the groups page with a flash message.
 */
package controllers;

import com.google.common.collect.ImmutableMap;
import com.google.common.html.HtmlEscapers;
import com.talnolio.licensing.LicenseType;
import com.talnolio.ls.core.ActivationStore;
import com.talnolio.ls.events.EventRecorder;
import com.talnolio.ls.security.PermissionRequired;
import com.talnolio.ls.security.SecurityAction;
import com.talnolio.ls.security.SecurityException;
import com.talnolio.ls.util.FormErrors;
import com.talnolio.ls.util.mail.MailServiceConfigException;
import com.talnolio.ls.util.mail.MailServiceFactory;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

import models.AccessGroup;
import models.AccessToken;
import models.EventType;
import models.License;
import models.Permission;
import models.Setting;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.DynamicForm;
import play.data.Form;
import play.libs.Json;
import play.mvc.Result;
import play.mvc.With;

import views.html.groups.GroupsPage;
import views.html.popups.IpRestrictionsPopupPage;

@With(SecurityAction.class)
@PermissionRequired(Permission.MANAGE_GROUPS_V2)
public class AccessTokens extends BaseController {

  private static final Logger log = LoggerFactory.getLogger(AccessTokens.class);

  /**
   * Used as both the flash key and the form-error key when no product is selected.
   */
  public static final String GROUP_CREATION_ERROR_PRODUCTS_AREA_ID = "new-group-product-errors";

  public static Result save() {
    Form<AccessGroup> groupForm = Form.form(AccessGroup.class).bindFromRequest();
    // Order matters: validateProducts does nothing once binding or the license-type check has
    // added an error, so a post shows at most one of these two errors.
    validateLicenseType(groupForm);
    validateProducts(groupForm);
    if (groupForm.hasErrors()) {
      return badRequest(GroupsPage.instance.render(groupForm, AccessGroup.allActive(), License.isFloatingLicenseUploaded(), License.isManagedLicenseUploaded(), License.getProductsWithUploadedLicenses()));
    }
    AccessGroup group = groupForm.get();
    // A fresh auth token is generated, and tokens without a product are dropped, so only the
    // chosen products are saved.
    group.generateAuthToken();
    removeTokensWithoutProduct(group);
    group.save();
    EventRecorder.record(EventType.ACCESS_TOKEN_CREATION, getCurrentUser(), group);
    log.info("{} was created.", group.toString());
    flash("success", "Group created.");
    return redirect(routes.RebelUsers.groups());
  }

  private static void validateProducts(Form<AccessGroup> groupForm) {
    // groupForm.get() fails on a form with errors, hence this early return.
    if (!groupForm.errors().isEmpty()) return;

    List<AccessToken> accessTokens = groupForm.get().getTokens();
    // An empty token list passes. The error is added only when there are tokens and none of them
    // is active.
    if (accessTokens.isEmpty()) return;

    for (AccessToken token : accessTokens) {
      if (token.isActive()) return;
    }

    // The message goes into flash as well as into the form errors.
    flash(GROUP_CREATION_ERROR_PRODUCTS_AREA_ID, "Please select at least one product.");
    FormErrors.addError(groupForm, GROUP_CREATION_ERROR_PRODUCTS_AREA_ID, "Please select at least one product.");
  }

  private static void removeTokensWithoutProduct(AccessGroup accessGroup) {
    List<AccessToken> accessTokens = accessGroup.getTokens();
    // Walks the list backwards so that each removal does not shift elements still to be visited.
    for (int i = accessTokens.size() - 1; i >= 0; i--) {
      AccessToken token = accessTokens.get(i);
      if (token.getProduct() == null) {
        accessTokens.remove(token);
      }
    }
  }

  private static void validateLicenseType(Form<AccessGroup> groupForm) {
    // Integer.valueOf throws NumberFormatException when the field is missing or not numeric. Only
    // a parsed code that LicenseType.fromCode does not recognise becomes a form error.
    Integer licenseCode = Integer.valueOf(groupForm.field("licenseType").value());
    LicenseType licenseType = LicenseType.fromCode(licenseCode);
    if (licenseType == null) {
      FormErrors.addError(groupForm, "licenseType", "Unknown license type");
    }
  }

  public static Result delete(Long id) {
    AccessGroup group = findGroup(id);
    // The group is deleted first, then the event is recorded with the deleted group object.
    group.delete();
    EventRecorder.record(EventType.ACCESS_TOKEN_REMOVAL, getCurrentUser(), group);
    log.info("{} was deleted.", group.toString());
    flash("success", "Group deleted.");
    log.info("Token {} deleted.", id);
    return redirect(routes.RebelUsers.groups());
  }

  public static Result ajaxUpdateSettings(Long id) {
    AccessGroup group = findGroup(id);
    Form<AccessGroup> groupForm = Form.form(AccessGroup.class).bindFromRequest();
    log.debug("ajaxUpdateSettings: " + groupForm);
    if (groupForm.hasErrors()) {
      log.warn("ajaxUpdateSettings has form errors.");
      return badRequest(groupForm.errorsAsJson());
    }
    AccessGroup newSettings = groupForm.get();
    // Only the subnet mask, each token's active flag and its user limit are copied onto the stored
    // group.
    group.setSubnetMask(newSettings.getSubnetMask());
    for (AccessToken newSettingsToken : newSettings.getTokens()) {
      // Each posted token is matched by id to the token already stored on the group.
      AccessToken existingToken = group.getToken(newSettingsToken.id);
      // The active flag is OR-ed, so an update can switch a token on but never off: stored true
      // with posted false stays true.
      existingToken.setActive(existingToken.isActive() || newSettingsToken.isActive());
      existingToken.setMaxUsers(newSettingsToken.getMaxUsers());
      // A null limit is not checked. The first limit below the current user count returns 400
      // before group.save, so none of this request's changes is persisted.
      if (existingToken.getMaxUsers() != null && !hasCapacity(existingToken, group.isUsingManagedLicense())) {
        groupForm.reject("maxUsers-" + existingToken.id, "Limit can't be less than currently active users");
        return badRequest(groupForm.errorsAsJson());
      }
    }
    group.save();
    log.info("{} settings updated.", newSettings);
    return ok(Json.toJson(group));
  }

  private static boolean hasCapacity(AccessToken token, boolean usingManagedLicense) {
    // Managed licenses count active users by token id, floating licenses by the token object.
    int activeUsers = usingManagedLicense ? AccessToken.findActiveManagedUsersCount(token.id) : AccessToken.findActiveFloatingUsersCount(token);
    // Equal counts pass: a limit of 5 with 5 active users is allowed, a limit of 4 is not.
    return !(token.getMaxUsers() < activeUsers);
  }

  public static Result ajaxUpdateName(Long id) {
    AccessGroup group = findGroup(id);
    Form<AccessGroup> groupForm = Form.form(AccessGroup.class).bindFromRequest();
    log.debug("ajaxUpdateName: " + groupForm);
    if (groupForm.hasErrors()) {
      log.warn("ajaxUpdateName has form errors.");
      return badRequest(groupForm.errorsAsJson());
    }
    AccessGroup newSettings = groupForm.get();
    group.setName(newSettings.getName());
    // The posted name is saved first. The in-memory name is then swapped for the chart name, which
    // only shapes the JSON reply.
    group.save();
    log.info("{} name updated.", newSettings.toString());
    group.setName(newSettings.getNameForCharts());
    return ok(Json.toJson(group));
  }

  public static Result ajaxIpRestrictionsPopup(Long id) {
    AccessGroup group = findGroup(id);
    return ok(IpRestrictionsPopupPage.render(group));
  }

  public static Result regenerate(Long id) {
    AccessGroup group = findGroup(id);
    DynamicForm form = Form.form().bindFromRequest();
    // The reason comes from the posted form and is only logged.
    log.info("Group: '{}' was regenerated. Reason: {}", group, form.get("reason"));
    // The event is recorded before the new token and creation time are set.
    EventRecorder.record(EventType.ACCESS_TOKEN_REGENERATION, getCurrentUser(), group);
    group.generateAuthToken();
    // The creation time is reset to now together with the new token.
    group.setCreatedAt(new Date());
    group.save();
    flash("success", "Group token regenerated.");
    return redirect(routes.RebelUsers.groups());
  }

  @Nonnull
  private static AccessGroup findGroup(Long id) {
    AccessGroup group = AccessGroup.findById(id);
    if (group == null) {
      log.warn("AccessGroup with id not found: {}", id);
      // Never returns null: a missing group throws, carrying the groups page as the place to go.
      throw new SecurityException(routes.RebelUsers.groups(), "Group not found.");
    }
    return group;
  }

  public static Result sendToken() {
    // Without a configured mail service the reply is a 400 that links to the SMTP settings page.
    if (!Setting.isMailServiceConfigured()) {
      return badRequest("Mail Service not configured." + configurationHint());
    }
    DynamicForm form = Form.form().bindFromRequest();
    String token = form.get("token");
    String email = form.get("email");
    String result;
    try {
      // The email field holds comma-separated addresses, so "a@x,b@y" gives two recipients.
      List<String> recipients = Arrays.asList(email.split(","));
      // The sender address is the email stored in the activation details.
      result = MailServiceFactory.getService().sendAccessToken(recipients, token, ActivationStore.getActivationDetails().getEmail());
    } catch (MailServiceConfigException e) {
      log.warn("Email sending failed", e);
      return badRequest(e.getMessage());
    }
    // Any result other than exactly "SUCCESS" falls through to the 400 reply, and no event is
    // recorded.
    if ("SUCCESS".equals(result)) {
      recordTokenEmail(email, token);
      log.info("Sent token to {}.", email);
      return ok();
    }
    log.info("Failed sending token to {}. {}", email, result);
    // the message is shown as HTML, so the user-supplied addresses are escaped
    return badRequest("Failed to send email(s): " + HtmlEscapers.htmlEscaper().escape(email) + ".</br ></br >" + configurationHint());
  }

  /**
   * The event stores the raw comma-separated address string and the token.
   */
  private static void recordTokenEmail(String email, String token) {
    EventRecorder.record(EventType.ACCESS_TOKEN_EMAIL_SENT, getCurrentUser(),
        ImmutableMap.of("email", email,
            "token", token));
  }

  private static String configurationHint() {
    // Builds an HTML link to the SMTP settings page, which is appended to error replies.
    return String.format("Please head over to the <a href='%s'>configuration page</a> for setup.", routes.SettingsController.smtpIndex().url());
  }
}
