package com.talnolio.ls.formatters;

import java.io.File;
import java.util.Locale;

import play.data.format.Formatters;

/**
 * Binds a File form value by its name.
 */
public class FileFormatter extends Formatters.SimpleFormatter<File> {

  @Override
  public File parse(String text, Locale locale) {
    return new File(text);
  }

  @Override
  public String print(File file, Locale locale) {
    return file.getName();
  }
}
