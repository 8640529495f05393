package com.talnolio.ls.enums;

/**
 * A chart and the sample table it is drawn from.
 */
public enum ChartType {
  REDEPLOYS_CHART("redeploys_sample"),
  SEATS_CHART("seats_sample");

  private final String tableName;

  private ChartType(String tableName) {
    this.tableName = tableName;
  }

  public String getTableName() {
    return tableName;
  }
}
