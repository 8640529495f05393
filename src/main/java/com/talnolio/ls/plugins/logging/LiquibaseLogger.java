/*
 * Sends Liquibase's log output to a single SLF4J logger named "liquibase", with severe mapped to
 * error and warning to warn. The @LiquibaseService annotation marks it for Liquibase's service
 * scan.
 */
package com.talnolio.ls.plugins.logging;

import liquibase.logging.core.AbstractLogger;
import liquibase.servicelocator.LiquibaseService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiquibaseService
public class LiquibaseLogger extends AbstractLogger {

  private static final Logger log = LoggerFactory.getLogger("liquibase");

  @Override
  public int getPriority() {
    // Liquibase chooses among the loggers it discovers by this priority, and the higher value
    // wins.
    return 5;
  }

  @Override
  public void setName(String name) {
    // Only records the name. All output still goes to the single "liquibase" logger.
    log.info("Logger name: {}", name);
  }

  @Override
  public void severe(String message) {
    log.error(message);
  }

  @Override
  public void severe(String message, Throwable e) {
    log.error(message, e);
  }

  @Override
  public void warning(String message) {
    log.warn(message);
  }

  @Override
  public void warning(String message, Throwable e) {
    log.warn(message, e);
  }

  @Override
  public void info(String message) {
    log.info(message);
  }

  @Override
  public void info(String message, Throwable e) {
    log.info(message, e);
  }

  @Override
  public void debug(String message) {
    log.debug(message);
  }

  @Override
  public void debug(String message, Throwable e) {
    log.debug(message, e);
  }

  @Override
  public void setLogLevel(String logLevel, String logFile) {
    // The logFile argument is ignored, and only the level is passed on to AbstractLogger.
    setLogLevel(logLevel);
  }
}
