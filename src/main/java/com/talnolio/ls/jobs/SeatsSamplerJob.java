package com.talnolio.ls.jobs;

import com.avaje.ebean.Ebean;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import models.AccessGroup;
import models.AccessToken;
import models.License;
import models.Product;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes one seats_sample row per active token at interval 12 (minute): the seats in use on the
 * token now, counted as the group pages count them. The total token of each licensed product gets
 * the sum over that product's tokens at the same time, so SampleAggregatorJob folds totals like
 * any other token.
 */
public class SeatsSamplerJob implements Runnable {

  private final static SeatsSamplerJob instance = new SeatsSamplerJob();

  private final static Logger log = LoggerFactory.getLogger(SeatsSamplerJob.class);

  private SeatsSamplerJob() {
  }

  public static SeatsSamplerJob getInstance() {
    return instance;
  }

  public void run() {
    log.info("SeatsSamplerJob run");
    try {
      Date now = new Date();
      Map<Product, Integer> totals = new EnumMap<Product, Integer>(Product.class);
      for (Product product : License.getProductsWithUploadedLicenses().keySet()) {
        totals.put(product, 0);
      }
      for (AccessGroup group : AccessGroup.allActive()) {
        for (AccessToken token : group.getTokens()) {
          if (token.isActive()) {
            int seats = group.isUsingManagedLicense()
                ? AccessToken.findActiveManagedUsersCount(token.id)
                : AccessToken.findActiveFloatingUsersCount(token);
            insertSample(now, token.id, seats);
            if (totals.containsKey(token.getProduct())) {
              totals.put(token.getProduct(), totals.get(token.getProduct()) + seats);
            }
          }
        }
      }
      for (Map.Entry<Product, Integer> total : totals.entrySet()) {
        insertSample(now, AccessToken.getTotalToken(total.getKey()).id, total.getValue());
      }
    } catch (RuntimeException e) {
      log.error("SeatsSamplerJob failed", e);
    }
  }

  private static void insertSample(Date createdAt, Long tokenId, int seats) {
    Ebean.createSqlUpdate("INSERT INTO seats_sample (created_at, token_id, value, interval) " +
        " VALUES (:createdAt, :tokenId, :value, :interval)")
        .setParameter("createdAt", createdAt)
        .setParameter("tokenId", tokenId)
        .setParameter("value", seats)
        .setParameter("interval", Calendar.MINUTE)
        .execute();
  }

}
