package com.talnolio.ls.service;

import com.avaje.ebean.Ebean;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.dto.DatabaseBackupResultDto;
import com.talnolio.ls.util.CalendarFormatter;
import com.talnolio.ls.util.FileUtil;
import com.talnolio.ls.util.StopWatchUtil;

import java.io.File;
import java.util.Calendar;

import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Backs up the H2 database with its BACKUP TO statement into a timestamped zip.
 */
public class DatabaseBackup {
	private static final Logger logger = LoggerFactory.getLogger(DatabaseBackup.class);

	/**
	 * Performs a backup of the database. On success the result carries the
	 * path of the backup file, otherwise a failure result is returned.
	 */
	public DatabaseBackupResultDto performBackup() {
		logger.info("Going to perform backup for the H2 local database ..");
		StopWatch t = StopWatchUtil.start();

		// INFO: make sure that the result of getParentFile has folder structure and it exist
		File backupFile = createBackupFile();
		// The parent is the backup directory already ensured in createBackupFile.
		backupFile.getParentFile().mkdirs();

		try {
			// single quotes in the path are doubled so they stay inside the SQL string literal
			String q = "BACKUP TO '" + backupFile.getAbsolutePath().replace("'", "''") + "'";
			int result = Ebean.createSqlUpdate(q).execute();

			logger.info("Database backed up into file {} (result was {}).", backupFile.getAbsolutePath(), result);
			logger.info("Database backup completed in {} ms.", StopWatchUtil.elapsedMillis(t));

			return DatabaseBackupResultDto.createForSuccess(backupFile.getAbsolutePath());

		} catch (Exception e) {
			logger.error("Database backup failed! ", e);
			return DatabaseBackupResultDto.createForFailure();
		}
	}

	private File createBackupFile() {
		String timestamp = CalendarFormatter.formatForFileName(Calendar.getInstance());

		File backupsDir = RuntimeSettings.getBackupDir();
		FileUtil.ensureDirExists(backupsDir);

		// Yields a path such as backupDir/db-<timestamp>.zip; names depend only on the formatted
		// time.
		String backupFilePath = backupsDir.getAbsolutePath() + File.separator + "db-" + timestamp + ".zip";
		return new File(backupFilePath);
	}
}
