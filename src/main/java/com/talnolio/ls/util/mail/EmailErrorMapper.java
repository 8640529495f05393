/*
 * Turns an exception from a mail request into a result string: it logs the exception at info level
 * and returns it prefixed with "FAILURE: ".
 */
package com.talnolio.ls.util.mail;

import play.libs.F;

class EmailErrorMapper implements F.Function<Throwable, String> {
	
	final HostedMailServiceImpl emailService;

	EmailErrorMapper(HostedMailServiceImpl emailService) {
		this.emailService = emailService;
	}

	@Override
	public String apply(Throwable e) {
		return describeError(e);
	}
	
	public String describeError(Throwable err) {
		HostedMailServiceImpl.LOG.info("got exception " + err.toString());
        return "FAILURE: " + err.toString();
    }

}
