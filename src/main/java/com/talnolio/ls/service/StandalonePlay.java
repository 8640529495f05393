package com.talnolio.ls.service;

import com.talnolio.ls.Global;
import com.talnolio.ls.SettingKeys;

import java.io.File;

import play.Configuration;
import play.api.Application;
import play.core.StaticApplication;

/**
 * Starts the application for a command-line tool: the working directory's configuration, no HTTP server and no
 * scheduled jobs.
 */
public class StandalonePlay {

  public static void start() {
    Global.setStandalone();
    new StaticApplication(new File(".").getAbsoluteFile());
  }

  public static String getDatabaseUrl(Application app) {
    return new Configuration(app.configuration()).getString(SettingKeys.DB_DEFAULT_URL);
  }
}
