/*
 * Builds a JSON Export statistics event from the export entities. The entities are serialized once
 * to get the signature and the payload. The properties then record the export id, the time, the
 * Base64 signature and the size, and the event goes out by every report method.
 */
package com.talnolio.ls.dto.reporting;

import com.talnolio.ls.dto.json.db.export.ExportEntities;
import com.talnolio.ls.service.ExportResult;
import com.talnolio.ls.service.ExportSerializer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

public class DbExportEvent extends AbstractStatsEvent {

  public DbExportEvent(ExportEntities entities) {
    getProperties().putAll(buildProperties(entities));
  }

  private Map<String, Object> buildProperties(ExportEntities entities) {
    ExportResult result = new ExportSerializer().serialize(entities);
    Map<String, Object> properties = new LinkedHashMap<>();
    properties.put("Export.Id", entities.getGeneralData().getExportId());
    properties.put("Export.Time", toMixpanelTimestamp(entities.getGeneralData().getExportTime()));
    properties.put("Export.Signature", Base64.encodeBase64String(result.signature));
    // Integer division truncates the size. A 2047-byte payload reports 1, and anything under 1024
    // bytes reports 0.
    properties.put("Export.Size-Kb", result.data.length / 1024);
    return properties;
  }

  @Override
  public String getName() {
    return "JSON Export";
  }

  @Override
  public ReportMessage.ReportMethod getMethod() {
    return ReportMessage.ReportMethod.ALL_METHODS;
  }

}
