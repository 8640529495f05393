/*
 * Sends the server's mails by posting them to a hosted mail service instead of SMTP. The body
 * texts are borrowed from SmtpMailService, so both services word their notices the same way. Every
 * send goes through post, which builds a form-encoded body, waits up to TIMEOUT_MS for the reply
 * and turns both the reply and any failure into a result string.
 */
package com.talnolio.ls.util.mail;

import com.google.common.net.UrlEscapers;
import com.talnolio.ls.service.SeatsExhaustedMailService.NotificationSubject;

import java.util.List;

import models.InternalStorage;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.ws.WS;

/**
 * Sends mail through the hosted mail service: a form POST carrying the server's auth_key, the
 * e-mail type, the admin e-mail and the type's fields.
 */
public class HostedMailServiceImpl implements MailService {

	static final Logger LOG = LoggerFactory.getLogger(HostedMailServiceImpl.class);

	private static final String SERVICE_URL = "http://mail.northwind.example/api/v1/send";

	/**
	 * 20 seconds, the longest post waits for the service's reply before the wait fails and is
	 * reported as an error.
	 */
	private static final long TIMEOUT_MS = 20 * 1000;

	@Override
	public String sendMail(NotificationSubject s, String emailAddr) {
		// The notified address is sent both as admin_email and as the single recipient.
		return post("seats_exhausted", emailAddr, emailAddr, "text", SmtpMailService.allSeatsText(s));
	}

	@Override
	public String sendMail(NotificationSubject s, String emailAddr, int soonThreshold) {
		return post("seats_soon", emailAddr, emailAddr, "text", SmtpMailService.soonSeatsText(s, soonThreshold));
	}

	@Override
	public String sendAccessToken(List<String> recipients, String token, String adminEmail) {
		// Several recipients travel as one comma-separated value, e.g. ["a@x", "b@y"] becomes
		// "a@x,b@y".
		return post("token", adminEmail, StringUtils.join(recipients, ","), "token", token);
	}

	/** Pings the service; "SUCCESS" when it answers 200. */
	public String checkConnection() {
		return post("ping", null, null, null, null);
	}

	private String post(String type, String adminEmail, String recipients, String field, String value) {
		// param drops null values, so a ping sends only auth_key and type. Each kept pair starts
		// with "&", and substring(1) below removes the first one, e.g. "&auth_key=k&type=ping"
		// becomes "auth_key=k&type=ping".
		String body = param("auth_key", InternalStorage.getLsGuid()) + param("type", type) + param("admin_email", adminEmail)
				+ param("recipients", recipients) + param(field, value);
		try {
			return WS.url(SERVICE_URL).setContentType("application/x-www-form-urlencoded").post(body.substring(1))
					.map(new EmailResponseMapper(this)).recover(new EmailErrorMapper(this)).get(TIMEOUT_MS);
		} catch (Exception e) {
			return new EmailErrorMapper(this).describeError(e);
		}
	}

	private static String param(String name, String value) {
		return value == null ? "" : "&" + name + "=" + UrlEscapers.urlFormParameterEscaper().escape(value);
	}
}
