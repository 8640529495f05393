package com.talnolio.ls.chart;

import java.util.List;

/**
 * One dashboard chart: its element id, title, "More Details" link and series.
 */
public class ChartData {

  public final String id;
  public final String title;
  public final String link;
  public final boolean showLegend;
  public final List<ChartSeries> series;

  public ChartData(String id, String title, String link, boolean showLegend, List<ChartSeries> series) {
    this.id = id;
    this.title = title;
    this.link = link;
    this.showLegend = showLegend;
    this.series = series;
  }
}
