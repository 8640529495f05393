/*
 * Lists stored licenses, accepts uploaded license files and deletes licenses. An upload takes the
 * multipart part "file", parses it with LicenseData.loadFromFile and checks it with
 * LicenseType2.forData(...).isValid(). It then builds and saves a License, sets a flag in
 * InternalStorage for managed licenses, records an audit event and reports the upload. Every
 * outcome, success or refusal, sets a flash message and redirects to the list page.
 */
package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import com.talnolio.licensing.LicenseType;
import com.talnolio.licensing.license.LicenseData;
import com.talnolio.licensing.license.LicenseType2;
import com.talnolio.ls.Global;
import com.talnolio.ls.dto.reporting.LicenseUploadedEvent;
import com.talnolio.ls.events.EventRecorder;
import com.talnolio.ls.security.PermissionRequired;

import models.EventType;
import models.InternalStorage;
import models.License;
import models.Permission;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.mvc.Http;
import play.mvc.Result;

import views.html.licenses.LicensesPage;

/**
 * License management: list, upload and delete licenses. Every web user sees the list (the main menu
 * and the footer link it for all); upload and delete need MANAGE_CONFIGURATION_V2.
 */
@SubjectPresent
public class Licenses extends BaseController {

  private static final Logger log = LoggerFactory.getLogger(Licenses.class);

  /**
   * Used both for a file that parses but fails the validity check and for one that cannot be read,
   * so the user sees the same text in either case.
   */
  private static final String INVALID_LICENSE_MESSAGE = "The license file is not valid.";

  public static Result index() {
    // Passes every stored license to the page, with no filter or paging.
    return ok(LicensesPage.render(License.find.all()));
  }

  /**
   * Stores the uploaded license file only when its signature verifies and it has not expired.
   * Anything else is refused with a flash error.
   */
  @PermissionRequired(Permission.MANAGE_CONFIGURATION_V2)
  public static Result upload() {
    // asMultipartFormData gives null when the request body is not multipart, which the null check
    // on the next line covers.
    Http.MultipartFormData body = request().body().asMultipartFormData();
    Http.MultipartFormData.FilePart file = body == null ? null : body.getFile("file");
    if (file == null) {
      flash("error", "Please choose a license file.");
      return redirect(routes.Licenses.index());
    }

    LicenseData data;
    try {
      // A parse failure surfaces as a RuntimeException and is handled by the catch below, not by
      // the validity branch.
      data = LicenseData.loadFromFile(file.getFile());
      if (!LicenseType2.forData(data).isValid()) {
        log.warn("Refused license file {}.", file.getFilename());
        flash("error", INVALID_LICENSE_MESSAGE);
        return redirect(routes.Licenses.index());
      }
    } catch (RuntimeException e) {
      log.warn("Unable to read license file {}.", file.getFilename(), e);
      flash("error", INVALID_LICENSE_MESSAGE);
      return redirect(routes.Licenses.index());
    }

    // The license is built from the already validated data, and it is saved before the
    // managed-license flag, the audit event and the report, which all receive this saved object.
    License license = License.fromLicenseData(data);
    license.save();
    // Only LS_MANAGED licenses set the InternalStorage flag, keyed by the license's seat pool
    // type; other license types skip it.
    if (license.getLicenseType() == LicenseType.LS_MANAGED) {
      InternalStorage.setHasManagedLicenseBeenUploaded(license.getSeatPoolType());
    }
    EventRecorder.record(EventType.LICENSE_UPLOAD, getCurrentUser(), license);
    Global.reportEvent(new LicenseUploadedEvent(license));
    log.info("License {} was uploaded.", license.getUid());
    flash("success", "License uploaded.");
    return redirect(routes.Licenses.index());
  }

  @PermissionRequired(Permission.MANAGE_CONFIGURATION_V2)
  public static Result delete(Long id) {
    License license = License.find.byId(id);
    // The removal event is recorded before delete() while the license row still exists.
    EventRecorder.record(EventType.LICENSE_REMOVAL, getCurrentUser(), license);
    license.delete();
    // The uid for the log line is read from the in-memory object after its row has been deleted.
    log.info("License {} was deleted.", license.getUid());
    flash("success", "License deleted.");
    return redirect(routes.Licenses.index());
  }
}
