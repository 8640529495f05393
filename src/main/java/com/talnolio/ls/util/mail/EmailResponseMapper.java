/*
 * Maps the response from a mail web service to a result string, logging the body at debug level
 * and the status at info level.
 */
package com.talnolio.ls.util.mail;

import play.libs.F;
import play.libs.ws.WSResponse;

class EmailResponseMapper implements F.Function<WSResponse, String> {
	
	final HostedMailServiceImpl emailService;

	EmailResponseMapper(HostedMailServiceImpl emailService) {
		this.emailService = emailService;
	}

	@Override
	public String apply(WSResponse response) {
		return describeResponse(response);
	}
	
	public String describeResponse(WSResponse response) {
        HostedMailServiceImpl.LOG.debug("response body: " + response.getBody());
        HostedMailServiceImpl.LOG.info("response status: " + response.getStatus());

        String msg;
        // Only status 200 gives "SUCCESS". Every other status gives a "FAILURE: " message, so 503,
        // for example, gives "FAILURE: status code was 503".
        switch (response.getStatus()) {
            case 200: 
            	msg = "SUCCESS";
            	break;
            case 405:
                msg = "FAILURE: missing or unknown email type";
                break;
            case 406:
                msg = "FAILURE: missing admin email value";
                break;
            case 409:
                // Only a 409 adds the response body to the message.
                msg = "FAILURE: email sending failed. " + response.getBody();
                break;
            case 401:
                msg = "FAILURE: wrong auth_key";
                break;
            default:
                msg = "FAILURE: status code was " + response.getStatus();
                break;
        }
        return msg;
    }
}
