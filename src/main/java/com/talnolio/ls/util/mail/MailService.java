package com.talnolio.ls.util.mail;

import com.talnolio.ls.service.SeatsExhaustedMailService.NotificationSubject;

import java.util.List;

/**
 * Sends the server's e-mails. Every send returns exactly "SUCCESS" on success, else
 * "FAILURE: " followed by the reason.
 */
public interface MailService {

	/** Tells emailAddr that all seats of the subject are in use. */
	String sendMail(NotificationSubject s, String emailAddr);

	/** Tells emailAddr that only soonThreshold seats of the subject are left. */
	String sendMail(NotificationSubject s, String emailAddr, int soonThreshold);

	/** Mails a group's access token to the recipients, naming the admin to contact. */
	String sendAccessToken(List<String> recipients, String token, String adminEmail);
}
