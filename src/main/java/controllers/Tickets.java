/*
 * Serves the support-ticket page. index fills the form with the current user's e-mail and the log
 * files found in the log directory. submit zips the chosen logs and either returns the archive as
 * a download or sends it to the support service, then deletes the archive in every case. serveFile
 * shows a single log file as plain text. The log directory is resolved once, when the class is
 * initialized.
 */
package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import com.talnolio.ls.SettingKeys;
import com.talnolio.ls.formatters.FileFormatter;
import com.talnolio.ls.util.FormErrors;

import controllers.forms.Ticket;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.Form;
import play.data.format.Formatters;
import play.data.validation.Constraints;
import play.libs.ws.WSResponse;
import play.mvc.Result;

import views.html.tickets.TicketPage;

@SubjectPresent
public class Tickets extends BaseController {

  private static final Logger LOG = LoggerFactory.getLogger(Tickets.class);
  /**
   * This must stay below LOG: static fields initialize in order, and resolveLogDirectory logs, so
   * moving it above would hit a null logger.
   */
  private static final String logDirectory = resolveLogDirectory();

  public static Result index() {
    // The File formatter is registered before each form is built, so File values in the ticket
    // form are formatted and bound by FileFormatter.
    Formatters.register(File.class, new FileFormatter());

    Ticket ticket = new Ticket();
    ticket.setEmail(getCurrentUser().getEmail());

    Form<Ticket> form = Form.form(Ticket.class).fill(ticket);

    List<File> files = listLogFiles();
    // Each log file's name goes into the form data under an indexed key, e.g. "files[0]" =
    // "application.log", matching the list field binding.
    for (int idx = 0; idx < files.size(); idx++) {
      String key = "files[" + idx + "]";
      String value = files.get(idx).getName();
      form.data().put(key, value);
    }

    return ok(TicketPage.render(form, files));
  }

  public static Result submit() {
    Formatters.register(File.class, new FileFormatter());

    Form<Ticket> form = Form.form(Ticket.class).bindFromRequest();

    // The mere presence of a "download" parameter picks the download path, whatever its value.
    final boolean download = form.data().containsKey("download");

    // The e-mail is checked only when sending, since a download does not need it.
    if (!download) {
      String email = form.field("email").value();
      if (!Constraints.required().isValid(email) || !Constraints.email().isValid(email)) {
        FormErrors.addError(form, "email", "Valid e-mail required.");
      }
    }

    if (form.hasErrors()) {
      return badRequest(TicketPage.render(form, listLogFiles()));
    }

    Ticket ticket = form.get();

    // zip starts as null so the finally block can delete it even when getZip throws; deleteQuietly
    // ignores null.
    File zip = null;
    try {
      zip = ticket.getZip(logDirectory);
      if (download) {
        // Play 2.3 sends a file with a name inline and drops the name, so the attachment header is set here.
        response().setHeader("Content-Disposition", "attachment; filename=\"zt-ls-logs.zip\"");
        return ok(zip, "zt-ls-logs.zip");
      }

      WSResponse response = Ticket.send(zip);

      // A null response is treated as a failure to reach the support service at all.
      if (response == null) {
        flash("error", "Unable to connect to Acme. Please check your internet connection.");
        return badRequest(TicketPage.render(form, listLogFiles()));
      } else if (response.getStatus() != OK) {
        flash("error", "Acme support was unable to handle the request. Please try again.");
        LOG.error("Server responded with status code {}", response.getStatus());
        LOG.debug("Response content: {}", response.getBody());
        return badRequest(TicketPage.render(form, listLogFiles()));
      }

      LOG.info("Support ticket sent to Acme.");
      LOG.debug("Ticket contents: " + ticket.toString());

      flash("success", "Ticket sent to Acme.");

      return redirect(routes.Tickets.index());
    } catch (IOException ex) {
      LOG.error("Couldn't create archive for ticket.", ex);
      flash("error", "Couldn't create archive for ticket.");
      return badRequest(TicketPage.render(form, listLogFiles()));
    } finally {
      FileUtils.deleteQuietly(zip);
    }
  }

  public static Result serveFile(String name) {
    // getName strips any directory part, so "../conf/app.conf" is looked up as "app.conf" inside
    // the log directory.
    File file = new File(logDirectory, new File(name).getName());
    if(!file.exists()) {
      return notFound(String.format("File %s not found.", name));
    }
    else {
      // The true flag serves the file inline, and the type is forced to plain text so it displays
      // in the browser.
      return ok(file, true).as("text/plain");
    }
  }

  private static List<File> listLogFiles() {
    File[] files = new File(logDirectory).listFiles(new LogFileFilter());
    // listFiles returns null when the path is not a directory or cannot be read.
    if (files == null) { // can be null, see API
      return Collections.emptyList();
    }

    List<File> logFiles = new ArrayList<>(Arrays.asList(files));
    // The files are sorted by path name, so the order is alphabetical by file name within the
    // directory.
    Collections.sort(logFiles);

    return logFiles;
  }

  private static String resolveLogDirectory() {
    String logfile = System.getProperty(SettingKeys.LOG_FILE, null);
    if(logfile != null) {
      LOG.debug("Custom log file path:" + logfile);
      File f = new File(logfile);
      // The configured file's parent is used only if the file already exists; otherwise the
      // relative "logs" directory is the fallback.
      if(f.exists() && f.getAbsoluteFile().getParentFile() != null) {
        String path = f.getAbsoluteFile().getParentFile().getAbsolutePath();
        LOG.debug("Custom log file directory path:" + path);
        return path;
      }
    }
    return "logs";
  }


}
