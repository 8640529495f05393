package com.talnolio.ls.plugins.logging;

/**
 * Names this package, where Liquibase's service locator finds the logger. This interface declares no members.
 */
public interface LiquibaseLoggingMarker {

}
