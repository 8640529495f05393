/*
 * Handles the admin settings pages for mail delivery, IP range restrictions, miscellaneous runtime
 * options, database backup and data export. Each action reads or writes values through Setting or
 * RuntimeSettings and then renders a page or redirects back to an index, with a flash message for
 * the result. IP range edits all go through applyIpRestrictions, which refuses to store a range
 * list that would exclude the requesting address unless the request comes from localhost. The mail
 * actions switch between an SMTP server and a hosted mail service by setting the same two flags.
 */
package controllers;

import com.talnolio.ls.Global;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.dto.DatabaseBackupResultDto;
import com.talnolio.ls.dto.json.db.export.ExportEntities;
import com.talnolio.ls.dto.reporting.DbExportEvent;
import com.talnolio.ls.dto.reporting.DisabledReportingEvent;
import com.talnolio.ls.jobs.ReportingEventJob;
import com.talnolio.ls.security.PermissionRequired;
import com.talnolio.ls.service.DatabaseBackup;
import com.talnolio.ls.service.DataExporter;
import com.talnolio.ls.service.ExportSerializer;
import com.talnolio.ls.util.AddressChecks;
import com.talnolio.ls.util.ClientAddressUtil;
import com.talnolio.ls.util.mail.HostedMailServiceImpl;
import com.talnolio.ls.util.mail.SmtpMailService;
import com.talnolio.ls.validation.SubnetMaskValidator;

import controllers.forms.MiscSettingsForm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import models.Setting;
import models.Setting.SmtpSettings;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.DynamicForm;
import play.data.Form;
import play.mvc.Result;

import views.html.settings.BackupPage;
import views.html.settings.IpRestrictionEditPage;
import views.html.settings.IpRestrictionListPage;
import views.html.settings.MiscSettingsPage;
import views.html.settings.SmtpSettingsPage;

@PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
public class SettingsController extends BaseController {

  private static final Logger LOG = LoggerFactory.getLogger(SettingsController.class);

  /**
   * The stored password is blanked before filling the form, so it is never rendered into the page.
   */
  public static Result smtpIndex() {
    SmtpSettings settings = Setting.getSmtpSettings();
    settings.setPassword("");

    Form<SmtpSettings> form = Form.form(SmtpSettings.class).fill(settings);
    return ok(SmtpSettingsPage.render(form));
  }

  public static Result smtpSave() {
    Form<SmtpSettings> form = Form.form(SmtpSettings.class).bindFromRequest();
    if (form.hasErrors()) {
      return badRequest(SmtpSettingsPage.render(form));
    }
    // These two flags change only when the SMTP settings are saved.
    Setting.setUseZTMailService(false);
    Setting.setMailServerConfigurationSaved();
    Setting.saveSmtpSettings(form.get());
    flash("success", "SMTP settings saved successfully.");
    return redirect(routes.SettingsController.smtpIndex());
  }

  public static Result smtpReset() {
    LOG.info("Deleting SMTP configuration");
    Setting.resetSmtpSettings();
    flash("success", "SMTP settings were reset.");
    return redirect(routes.SettingsController.smtpIndex());
  }

  public static Result smtpTestConnection() {
    Form<SmtpSettings> form = Form.form(SmtpSettings.class).bindFromRequest();
    if (form.hasErrors()) {
      return badRequest(form.errorsAsJson());
    }
    SmtpSettings settings = form.get();
    // An empty password in the test form means "use the stored one", which matches smtpIndex
    // sending the page out with a blank password.
    if (StringUtils.isEmpty(settings.getPassword())) {
      settings.setPassword(Setting.getSmtpSettings().getPassword());
    }
    LOG.info("Testing SMTP connection for settings " + settings);
    // Only the exact string "SUCCESS" counts as success; any other reply from testConnection shows
    // the failure message.
    boolean result = "SUCCESS".equals(new SmtpMailService().testConnection(settings));
    return ok(result ? "<span class='green bold'>Connection succeeded.</span>" : "<span class='red bold'>Connection failed.</span>");
  }

  public static Result ztTestConnection() {
    LOG.info("Testing Acme connection");
    boolean result = "SUCCESS".equals(new HostedMailServiceImpl().checkConnection());
    return ok(result ? "<span class='green bold'>Connection succeeded.</span>" : "<span class='red bold'>Connection failed.</span>");
  }

  /**
   * Sets the same two flags as smtpSave, but selects the hosted service instead of SMTP.
   */
  public static Result ztServiceSelected() {
    Setting.setUseZTMailService(true);
    Setting.setMailServerConfigurationSaved();
    flash("success", "Acme Mail Service selected successfully.");
    return redirect(routes.SettingsController.smtpIndex());
  }

  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result ipRestrictionsIndex() {
    return ok(IpRestrictionListPage.instance.renderPage(Setting.getIpRestrictionSubnets()));
  }

  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result ipRestrictionsAdd() {
    return ok(IpRestrictionEditPage.instance.renderPage(null, null));
  }

  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result ipRestrictionsEdit(String subnetMask, String subnetMaskOld) {
    return ok(IpRestrictionEditPage.instance.renderPage(subnetMask, subnetMaskOld));
  }

  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result ipRestrictionsDelete(String subnetMask) {
    // remove drops only the first equal entry and does nothing if the value is absent; the list
    // then goes through the same lockout check as an update.
    List<String> subnetMasks = Setting.getIpRestrictionSubnets();
    subnetMasks.remove(subnetMask);
    return applyIpRestrictions(subnetMasks);
  }

  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result ipRestrictionsUpdate() {
    DynamicForm form = Form.form().bindFromRequest();
    String newSubnetMask = form.get("subnetMask");
    String oldSubnetMask = form.get("oldSubnetMask");

    // An invalid value sends the user back to the edit page with both the new and old values, so
    // the old entry can still be found on retry.
    if(!new SubnetMaskValidator().isValid(newSubnetMask)) {
      flash("error", "Incorrect IP range format; required: \"0-255.0-255.0-255.0-255/1-32\" ");
      return redirect(routes.SettingsController.ipRestrictionsEdit(newSubnetMask, oldSubnetMask));
    }

    List<String> subnetMasks = Setting.getIpRestrictionSubnets();
    // An empty old value means the form came from the add page, so the new range is appended.
    if(StringUtils.isEmpty(oldSubnetMask)) {
      subnetMasks.add(newSubnetMask);
    } else {
      int indexToBeEdited = subnetMasks.indexOf(oldSubnetMask);
      // An old value no longer in the list (removed meanwhile) leaves the new one to be added.
      if (indexToBeEdited < 0) {
        subnetMasks.add(newSubnetMask);
      } else {
        subnetMasks.set(indexToBeEdited, newSubnetMask);
      }
    }

    return applyIpRestrictions(subnetMasks);
  }

  private static Result applyIpRestrictions(List<String> subnetMasks) {
    if(subnetMasks == null) {
      subnetMasks = new ArrayList<String>();
    }

    //prevent locking self out - only enforce if not localhost
    String ip = ClientAddressUtil.resolve(request().remoteAddress());
    if(!AddressChecks.isLocalhost(ip)) {
      // removing current IP will not save anything
      if (!subnetMasks.isEmpty() && !ClientAddressUtil.isAllowed(ip, subnetMasks)) {
        flash("error", "Your own IP address does not match any of the allowed IP ranges - cannot save!");
      } else {
        Setting.saveIpRestrictionSubnets(subnetMasks);
        flash("success", "IP ranges updated");
      }
    } else {
      Setting.saveIpRestrictionSubnets(subnetMasks);
      flash("success", "IP ranges updated");
    }

    // The list is read back from storage, so after a refused save the page shows the ranges still
    // in force, not the rejected edit.
    return ok(IpRestrictionListPage.instance.renderPage(Setting.getIpRestrictionSubnets()));
  }

  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result miscSettingsIndex() {
    MiscSettingsForm miscSettings = Setting.getMiscSettings();
    Form<MiscSettingsForm> form = Form.form(MiscSettingsForm.class).fill(miscSettings);
    return ok(MiscSettingsPage.instance.renderPage(form));
  }

  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result miscSettingsSave() {
    LOG.debug("Saving changes to miscSettings .. ");
    Form<MiscSettingsForm> form = Form.form(MiscSettingsForm.class).bindFromRequest();
    MiscSettingsForm miscSettings = form.get();
    // Checked before anything is stored, so an invalid redeploy time leaves every setting
    // unchanged.
    if (!isRedeployTimeValid(miscSettings)) {
      flash("error", "Average redeploy time has to be a number higher than zero.");
      return redirect(routes.SettingsController.miscSettingsIndex());
    }
    // This runs before saveSettings, so the comparison uses the value held before this save; the
    // event is sent only when reporting goes from on to off.
    if (RuntimeSettings.getAllowUsageReporting() && !miscSettings.getAllowUsageReporting()){
      // run is called directly, so the event is sent on the request thread before the response is
      // returned.
      new ReportingEventJob(new DisabledReportingEvent(request().username())).run();
    }
    RuntimeSettings.saveSettings(miscSettings);
    flash("success", "Settings saved");
    return redirect(routes.SettingsController.miscSettingsIndex());
  }

  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result databaseBackup() {
    return ok(BackupPage.instance.renderPage(null));
  }
  
  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result doDatabaseBackup() {
    DatabaseBackupResultDto result = new DatabaseBackup().performBackup();
    return ok(BackupPage.instance.renderPage(result));
  }
  
  @PermissionRequired(value = models.Permission.MANAGE_CONFIGURATION_V2)
  public static Result doDatabaseExport() {
    // The entities are exported and serialized to a file before the export event is reported with
    // the same export.
    final ExportEntities export = new DataExporter().export();
    final File exportFile = new ExportSerializer().serialize(export).file;
    Global.reportEvent(new DbExportEvent(export));
    // Play 2.3 sends a file with a name inline and drops the name, so the attachment header is set here.
    response().setHeader("Content-Disposition", "attachment; filename=\"zt-ls-export.zip\"");
    return ok(exportFile, "zt-ls-export.zip");
  }

  /**
   * Returns true when the override is off, whatever the time field holds. With the override on,
   * "30" is valid, "0" or "-5" fall through to false, and "abc" or a null value make parseLong
   * throw and return false.
   */
  private static boolean isRedeployTimeValid(MiscSettingsForm miscSettings) {
    if (miscSettings.getOverrideAverageRedeployTime()) {
      try {
        long parseTime = Long.parseLong(miscSettings.getAverageRedeployTime());
        if (parseTime > 0) {
          return true;
        }
      } catch (final NumberFormatException e) {
        return false;
      }
    } else {
      return true;
    }
    return false;
  }
}
