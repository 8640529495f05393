package com.talnolio.ls.chart;

import com.fasterxml.jackson.databind.node.ObjectNode;

import models.AccessToken;

/**
 * One series of a chart; data is the series JSON written into the page's script as is.
 */
public class ChartSeries {

  public final Long id;
  public final String label;
  public final ObjectNode data;

  /** A token's series, labelled with the token's product name. */
  public ChartSeries(AccessToken token, ObjectNode data) {
    this(token.getProduct().getProductName(), token.getId(), data);
  }

  public ChartSeries(String label, long id, ObjectNode data) {
    this.id = id;
    this.label = label;
    this.data = data;
  }
}
