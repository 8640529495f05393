package com.talnolio.ls.util;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import models.AccessToken;
import models.Product;

/**
 * What a product's chart page shows first: the product's total token over the last 14 days.
 */
public class ChartReport {

  public final Product product;
  public final List<AccessToken> tokens;
  public final AccessToken token;
  public final Integer interval = Calendar.DATE;
  public final Date to = new Date();
  public final Date from;

  public ChartReport(Product product, List<AccessToken> tokens) {
    this.product = product;
    this.tokens = tokens;
    this.token = AccessToken.getTotalToken(product);
    Calendar cal = Calendar.getInstance();
    cal.setTime(to);
    cal.add(interval, -14);
    this.from = cal.getTime();
  }
}
