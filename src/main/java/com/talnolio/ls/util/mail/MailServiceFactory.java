package com.talnolio.ls.util.mail;

import models.Setting;

/**
 * Picks the configured mail service: the hosted one when selected, else SMTP when its settings
 * are stored.
 */
public final class MailServiceFactory {

	private MailServiceFactory() {
	}

	public static MailService getService() {
		if (Setting.isUseZTMailService()) {
			return new HostedMailServiceImpl();
		}
		if (Setting.isMailServiceConfigured()) {
			return new SmtpMailService();
		}
		throw new MailServiceConfigException("Mail Service not configured.");
	}
}
