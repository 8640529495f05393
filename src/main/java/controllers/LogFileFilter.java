/*
 * Accepts any name containing ".log" anywhere, so "server.log.1" matches too.
 */
package controllers;

import java.io.File;
import java.io.FilenameFilter;

/* default */
final class LogFileFilter implements FilenameFilter {

  @Override
  public boolean accept(File dir, String name) {
    return name.contains(".log");
  }
}
