package com.talnolio.ls.util.mail;

/**
 * Thrown when no mail service is configured; the message is shown to the user.
 */
public class MailServiceConfigException extends RuntimeException {

	public MailServiceConfigException(String message) {
		super(message);
	}
}
