/*
 * Support ticket form that packs its text fields and the chosen log files into a temporary zip and
 * posts that zip to the support backend. The call order is getZip with the log directory, then the
 * static send with the returned file; send does not use any form state. toString supplies the
 * ticket.txt text placed in the zip.
 */
package controllers.forms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.ws.WS;
import play.libs.ws.WSResponse;

/**
 * Support ticket form. The chosen log files are bound by name from files[i]; unchecked boxes leave
 * null gaps in the list.
 */
public class Ticket {

  private static final Logger LOG = LoggerFactory.getLogger(Ticket.class);

  private static final String SUPPORT_URL = "http://support.northwind.example/api/v1/tickets";

  /**
   * Used both as the request timeout and as the wait limit on the response promise, so send blocks
   * its thread for about this long at most.
   */
  private static final int TIMEOUT_MS = 30000;

  private String name;

  private String email;

  private String summary;

  private String description;

  /**
   * Starts as an empty list so that toString and getZip also work when no file was bound.
   */
  private List<File> files = new ArrayList<File>();

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public List<File> getFiles() {
    return files;
  }

  public void setFiles(List<File> files) {
    this.files = files;
  }

  /**
   * A temporary zip holding ticket.txt (the fields) and the chosen log files, each looked up by
   * its name inside logDir; names that are not files there are skipped.
   */
  public File getZip(String logDir) throws IOException {
    // The temporary file is returned to the caller, who owns it and must remove it.
    File zip = File.createTempFile("zt-ls-ticket", ".zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("ticket.txt"));
      out.write(toString().getBytes(StandardCharsets.UTF_8));
      out.closeEntry();
      for (File file : files) {
        // Only the last path element of a bound file is kept and resolved inside logDir, so
        // "../x/server.log" becomes logDir/server.log.
        File logFile = file == null ? null : new File(logDir, file.getName());
        // Nulls left by unchecked boxes and names that are not regular files in logDir are skipped
        // without error.
        if (logFile != null && logFile.isFile()) {
          out.putNextEntry(new ZipEntry(logFile.getName()));
          Files.copy(logFile.toPath(), out);
          out.closeEntry();
        }
      }
    }
    return zip;
  }

  /**
   * Uploads the zip to the support backend as multipart/form-data (part "file"). Returns null
   * when the backend cannot be reached.
   */
  public static WSResponse send(File zip) {
    try {
      // A random UUID with the dashes removed makes it very unlikely that the boundary text also
      // occurs inside the zip bytes.
      String boundary = "----ticket" + UUID.randomUUID().toString().replace("-", "");
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      // The body holds one part: the opening boundary line, its headers, a blank line, the raw zip
      // bytes and then the closing boundary ending in "--".
      body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"zt-ls-logs.zip\"\r\n"
          + "Content-Type: application/zip\r\n\r\n").getBytes(StandardCharsets.UTF_8));
      Files.copy(zip.toPath(), body);
      body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
      return WS.url(SUPPORT_URL)
          .setContentType("multipart/form-data; boundary=" + boundary)
          .setTimeout(TIMEOUT_MS)
          .post(new ByteArrayInputStream(body.toByteArray()))
          .get(TIMEOUT_MS);
    } catch (Exception e) {
      LOG.warn("Could not send the ticket: {}", e.toString());
      return null;
    }
  }

  @Override
  public String toString() {
    List<String> names = new ArrayList<String>();
    for (File file : files) {
      if (file != null) {
        names.add(file.getName());
      }
    }
    // The names print in list form such as [a.log, b.log], and a field that was never set prints
    // as "null".
    return "Name: " + name + "\nE-mail: " + email + "\nSummary: " + summary + "\nFiles: " + names
        + "\nDescription:\n" + description + "\n";
  }
}
