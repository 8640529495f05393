package com.talnolio.ls.util;

import com.talnolio.ls.dto.json.JsonLicenseType;
import com.talnolio.ls.security.AuthenticateRebelAction;

import models.AccessToken;

import play.mvc.Http;

public class LicenseTypes {

	/**
	 * License type of the current rebel request's access token, or null with no HTTP context or
	 * no authenticated token.
	 */
	public static JsonLicenseType getGroupType() {
		if (Http.Context.current.get() == null) {
			return null;
		}
		AccessToken token = AuthenticateRebelAction.getAccessToken();
		return token == null ? null : JsonLicenseType.fromLicenseType(token.getLicenseType());
	}
}
