/*
 * On application start, applies the Liquibase changelog migrations/master.xml to the default data
 * source. Both the changelog and Liquibase's service lookup use the application class loader. The
 * logging package is added to the service scan, which lets the SLF4J logger there be discovered.
 */
package com.talnolio.ls.plugins;

import com.talnolio.ls.ConfigMarker;
import com.talnolio.ls.plugins.logging.LiquibaseLoggingMarker;

import java.sql.Connection;

import liquibase.Contexts;
import liquibase.Liquibase;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.resource.ClassLoaderResourceAccessor;
import liquibase.servicelocator.ServiceLocator;

import play.Application;
import play.Plugin;
import play.db.DB;

/**
 * Adds Liquibase support for running migrations from java code.
 */
public final class LiquibasePlugin extends Plugin implements ConfigMarker {

  private static final String CHANGELOG_PATH = "migrations/master.xml";

  private final Application application;

  public LiquibasePlugin(Application application) {
    this.application = application;
  }

  @Override
  public void onStart() {
    try {
      ServiceLocator.getInstance().setResourceAccessor(new ClassLoaderResourceAccessor(application.classloader()));
      ServiceLocator.getInstance().addPackageToScan(LiquibaseLoggingMarker.class.getPackage().getName());
      // The connection is closed in the finally block whether or not the update succeeds.
      Connection c = DB.getDataSource().getConnection();
      try {
        Liquibase liquibase = new Liquibase(
          CHANGELOG_PATH,
          new ClassLoaderResourceAccessor(application.classloader()),
          DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(c))
        );
        // An empty Contexts applies every change set, whatever contexts it is tagged with.
        liquibase.update(new Contexts());
      } finally {
        c.close();
      }
    } catch (Exception e) {
      // Any failure propagates out of onStart as an unchecked exception that keeps the original
      // cause.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

}
