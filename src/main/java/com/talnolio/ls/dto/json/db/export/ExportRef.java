package com.talnolio.ls.dto.json.db.export;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A reference to an exported token or client, written as the formatted id (e.g. "#token42"), or
 * as null when there is no id.
 */
public class ExportRef {

  private final String format;
  private final Long id;

  public ExportRef(String format, Long id) {
    this.format = format;
    this.id = id;
  }

  @JsonValue
  public String getValue() {
    return id == null ? null : String.format(format, id);
  }
}
