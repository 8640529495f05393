/*
 * Immutable result of a database backup, built only through its two factories. A success always
 * carries the given path, and a failure always carries null.
 */
package com.talnolio.ls.dto;

/**
 * Outcome of a database backup; the file path is set only on success.
 */
public class DatabaseBackupResultDto {

  private final boolean result;
  private final String backupFilePath;

  /**
   * The constructor is private, so result and path can only be paired as the factories pair them.
   */
  private DatabaseBackupResultDto(boolean result, String backupFilePath) {
    this.result = result;
    this.backupFilePath = backupFilePath;
  }

  /**
   * The path is stored as given and is not checked.
   */
  public static DatabaseBackupResultDto createForSuccess(String backupFilePath) {
    return new DatabaseBackupResultDto(true, backupFilePath);
  }

  public static DatabaseBackupResultDto createForFailure() {
    return new DatabaseBackupResultDto(false, null);
  }

  public boolean getResult() {
    return result;
  }

  public String getBackupFilePath() {
    return backupFilePath;
  }
}
