/*
 * Runs as a standalone console tool that resets the bcrypt-hashed password of one
 * license_server_user row. main checks the arguments, and the constructor needs a real console.
 * runInteractive starts Play, prints the database URL, asks for an email in a loop until one
 * exists, then reads a non-empty password and updates the row. Play is stopped in a finally block,
 * whether the run finishes, is aborted or fails.
 */
package com.talnolio.ls.service;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlRow;
import com.talnolio.ls.CommandLineTool;

import java.io.Console;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

import org.mindrot.jbcrypt.BCrypt;

import play.api.Play;

/**
 * This reads the database settings of the application and resets a user's
 * password if the user email address is correct.
 *
 * 1) it asks for the user email
 * 2) if exists then it prompts to set new password
 *
 * Keep in mind, this should be ran only via the script "reset-password.[sh|cmd]"
 */
public class PasswordResetter implements CommandLineTool {
	/**
	 * Used for all input; readPassword reads without echoing the typed characters.
	 */
	private final Console console;

	public static void main(String[] args) throws IOException {
		// Any argument at all counts as misuse: usage is printed and the process exits with status
		// 1 before any database work.
		if (args.length != 0) {
			printEmptyLine();
			print("Usage: reset-password.[sh|cmd]");
			print("Without any arguments - all info will be asked interactively.");
			printEmptyLine();
			System.exit(1);
		}

		print("Running password resetter in " + new File(".").getAbsoluteFile().getCanonicalPath());

		try {
			new PasswordResetter().runInteractive();

		} finally {
			// Runs on every way out of runInteractive, including the early returns on end of
			// input.
			Play.stop();
		}
	}

	/**
	 * System.console() returns null when there is no interactive terminal, for example when input
	 * is redirected, so the tool exits at once instead of failing later on a null console.
	 */
	private PasswordResetter() {
		Console console = System.console();
		if (console == null) {
			print("Console not found available via call to System.console(). Are you executing in real console environment?");
			System.exit(1);
		}

		this.console = console;
	}

	private void runInteractive() {
		// Must run before readDatabaseUrl and any Ebean query, because both depend on the started
		// application.
		StandalonePlay.start();

		printEmptyLine();
		print("Using database URL '" + readDatabaseUrl() + "'");
		printEmptyLine();

		String email = askEmail();
		if (email == null) {
			return;
		}
		printEmptyLine();

		print("Email found, insert new password:");
		String password = askPassword();
		if (password == null) {
			return;
		}

		resetPassword(email, password);
	}

	private String readDatabaseUrl() {
		return StandalonePlay.getDatabaseUrl(Play.current());
	}

	/**
	 * Any exception from the database queries while asking is treated as an unreadable database,
	 * and null makes runInteractive stop without changes.
	 */
	@Nullable private String askEmail() {
		try {
			return askEmailUntilValid();

		} catch (Exception e) {
			print("Problem reading database - make sure you've started up the License Server at least once");
			return null;
		}
	}

	@Nullable private String askEmailUntilValid() {
		while (true) {
			printEmptyLine();
			print("Insert user email address or \"list\" for a list of users");
			String email = console.readLine();

			// "list" is checked before null, which is safe because "list".equals(null) is false;
			// after listing, the prompt repeats.
			if ("list".equals(email)) {
				printUserEmails();
				continue;
			}

			// readLine returns null at end of input, which ends the whole run.
			if (email == null) {
				return null;
			}

			if (emailExists(email)) {
				return email;
			}

			printEmptyLine();
			print("No user with email '" + email + "' found from database!");
			printEmptyLine();
		}
	}

	@Nullable private String askPassword() {
		while (true) {
			// Null means end of input and aborts the run; an empty entry prompts again.
			char[] password = console.readPassword();
			if (password == null) {
				return null;
			}

			if (password.length != 0) {
				return new String(password);
			}

			print("Password cannot be empty, insert new password:");
		}
	}

	private void printUserEmails() {
		String q = "SELECT email FROM license_server_user";
		List<SqlRow> users = Ebean.createSqlQuery(q).findList();

		printEmptyLine();
		print("List of user emails in the system:");
		for (SqlRow userRow : users) {
			print(userRow.getString("email"));
		}
	}

	/**
	 * Uses a bound :email parameter, so the typed text is never spliced into the SQL string.
	 */
	private boolean emailExists(String email) {
		String q = "SELECT count(*) AS c FROM license_server_user WHERE email=:email";

		SqlRow row = Ebean.createSqlQuery(q)
				.setParameter("email", email)
				.findUnique();

		Integer count = row.getInteger("c");
		return count != 0;
	}

	private void resetPassword(String email, String password) {
		print("Going to reset password ..");

		// gensalt creates a new random salt on each call, so the same password hashes differently
		// each time it is reset.
		String hashed = BCrypt.hashpw(password, BCrypt.gensalt());

		String q = "UPDATE license_server_user SET password=:password WHERE email=:email ";
		int n = Ebean.createSqlUpdate(q)
				.setParameter("password", hashed)
				.setParameter("email", email)
				.execute();

		// Exactly one updated row counts as success; any other count, such as 0 or several rows
		// sharing the email, is only reported.
		if (n == 1) {
			printEmptyLine();
			print("Password was successfully updated!");

		} else {
			print("Seems like there was something wrong.. number of rows updated = " + n);
		}
	}

	private static void printEmptyLine() {
		System.out.println();
	}
	private static void print(Object o) {
		System.out.println(o);
	}
}
