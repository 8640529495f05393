/*
 * Base class for JSON replies. Each instance captures the server version, protocol version, server
 * GUID and group type as it is constructed, and toJson serializes its public state with Play's
 * Jackson mapper.
 */
package com.talnolio.ls.dto.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.talnolio.ls.core.VersionInfo;
import com.talnolio.ls.util.LicenseTypes;

import models.InternalStorage;

import play.libs.Json;

public abstract class BaseJsonResponse implements JSONStatuses {

  public final String serverVersion = VersionInfo.getVersion();
  public final String serverProtocolVersion = VersionInfo.getProtocolVersion();
  public final String serverGuid = InternalStorage.getLsGuid();
  public final JsonLicenseType groupType = LicenseTypes.getGroupType();

  public JsonNode toJson() {
    return Json.toJson(this);
  }

}
