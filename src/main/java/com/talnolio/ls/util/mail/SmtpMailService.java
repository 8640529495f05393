/*
 * Sends the server's mails through the SMTP server stored in the settings, with JavaMail. Each
 * send reads the current settings and opens a fresh connection, and closes it afterwards. Any
 * exception becomes a "FAILURE: " string instead of propagating. testConnection reuses the same
 * connect step with settings that may not be saved yet, so a form can be checked before storing
 * it. The static text builders are package-visible because the hosted service sends the same
 * wording.
 */
package com.talnolio.ls.util.mail;

import com.talnolio.ls.service.SeatsExhaustedMailService.NotificationSubject;

import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import models.Setting;
import models.Setting.SmtpSettings;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends mail through the SMTP server stored in the settings (JavaMail).
 */
public class SmtpMailService implements MailService {

	private static final Logger LOG = LoggerFactory.getLogger(SmtpMailService.class);

	/**
	 * Kept as a String because JavaMail reads its settings through Properties.getProperty, which
	 * ignores values that are not strings. 20000 ms applies to connecting, reading and writing
	 * alike.
	 */
	private static final String TIMEOUT_MS = "20000";

	@Override
	public String sendMail(NotificationSubject s, String emailAddr) {
		return send(Collections.singletonList(emailAddr), emailAddr, "All " + s.getSeatpoolName() + " seats are in use",
				allSeatsText(s));
	}

	@Override
	public String sendMail(NotificationSubject s, String emailAddr, int soonThreshold) {
		// The subject carries the threshold, e.g. a threshold of 3 gives "Only 3 <pool> seats
		// left".
		return send(Collections.singletonList(emailAddr), emailAddr, "Only " + soonThreshold + " " + s.getSeatpoolName() + " seats left",
				soonSeatsText(s, soonThreshold));
	}

	@Override
	public String sendAccessToken(List<String> recipients, String token, String adminEmail) {
		// The admin e-mail is passed as the fallback sender and is also written into the body as
		// the contact address.
		return send(recipients, adminEmail, "Your License Server activation token", tokenText(token, adminEmail));
	}

	/**
	 * Connects and authenticates with the given (possibly unsaved) settings; no mail is sent.
	 */
	public String testConnection(SmtpSettings settings) {
		try {
			// Connecting already authenticates, so closing right away is enough to prove the
			// settings work.
			connect(settings).close();
			return "SUCCESS";
		} catch (Exception e) {
			LOG.info("SMTP connection test failed: " + e);
			return "FAILURE: " + e;
		}
	}

	static String allSeatsText(NotificationSubject s) {
		return "All " + s.getSeatpoolName() + " seats of your License Server are in use, so further users are refused a seat.\n\n"
				+ "Please add seats to your license or free some.";
	}

	static String soonSeatsText(NotificationSubject s, int soonThreshold) {
		return "Only " + soonThreshold + " " + s.getSeatpoolName() + " seats of your License Server are left.\n\n"
				+ "Please add seats to your license before they run out.";
	}

	static String tokenText(String token, String adminEmail) {
		return "Hi!\n\nYour activation Group URL is: " + token + ".\n\n"
				+ "Please activate your product using this token. Do not share this token with other users.\n\n"
				+ "This email has been delivered from a send-only address. Please do not reply to this message. "
				+ "If you have any questions, please contact your License Server administrator at " + adminEmail + ".\n\n"
				+ "With regards,\nYour License Server.";
	}

	/** The sender is the SMTP user when it is an address, else the admin. */
	private String send(List<String> recipients, String adminEmail, String subject, String text) {
		// Read on every send, so changed settings apply to the next mail without a restart.
		SmtpSettings settings = Setting.getSmtpSettings();
		try {
			Transport transport = connect(settings);
			// The inner try makes sure the connection is closed even when building or sending the
			// message throws. The outer catch still reports that error.
			try {
				// This session only builds the message. Sending uses the transport already opened
				// with the configured properties.
				MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
				message.setFrom(new InternetAddress(StringUtils.contains(settings.user, '@') ? settings.user : adminEmail));
				// The recipient list is joined and parsed as one address list. A malformed address
				// throws here and ends up as a FAILURE result.
				message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(StringUtils.join(recipients, ",")));
				message.setSubject(subject);
				message.setText(text, "UTF-8");
				transport.sendMessage(message, message.getAllRecipients());
			} finally {
				transport.close();
			}
			return "SUCCESS";
		} catch (Exception e) {
			LOG.warn("Sending mail through " + settings + " failed", e);
			return "FAILURE: " + e;
		}
	}

	private Transport connect(SmtpSettings settings) throws MessagingException {
		// Authentication is switched on only when a user name is set. The user and password are
		// then passed to connect, and otherwise both are null.
		boolean auth = StringUtils.isNotEmpty(settings.user);
		Properties props = new Properties();
		props.put("mail.smtp.auth", String.valueOf(auth));
		props.put("mail.smtp.connectiontimeout", TIMEOUT_MS);
		props.put("mail.smtp.timeout", TIMEOUT_MS);
		props.put("mail.smtp.writetimeout", TIMEOUT_MS);
		// SSL wraps the connection from the start. STARTTLS is also marked required, so the
		// connection fails instead of continuing unencrypted. Any other setting leaves both off.
		if (settings.encryption == Setting.Encryption.SSL) {
			props.put("mail.smtp.ssl.enable", "true");
		} else if (settings.encryption == Setting.Encryption.STARTTLS) {
			props.put("mail.smtp.starttls.enable", "true");
			props.put("mail.smtp.starttls.required", "true");
		}
		Transport transport = Session.getInstance(props).getTransport("smtp");
		// A missing port is passed as -1, which makes JavaMail use the protocol's default port.
		transport.connect(settings.host, settings.port == null ? -1 : settings.port,
				auth ? settings.user : null, auth ? settings.password : null);
		return transport;
	}
}
