/*
 * Renders the main dashboard for a logged-in user; if the Deadbolt subject is missing or cannot be
 * resolved, it redirects to login. It builds a JRebel time-saved chart when JRebel is among the
 * products, then a seats-in-use chart with one series per product's total token. Products come
 * from Charts.getAvailableProducts, or every Product value when no licenses are uploaded. Both
 * charts use Charts' daily series builders over the RetentionWindow bounds. The view also gets the
 * active groups, the ten most recent events and a 14-day range, and the render time is logged.
 */
package controllers;

import be.objectify.deadbolt.core.models.Subject;
import be.objectify.deadbolt.java.utils.PluginUtils;
import be.objectify.deadbolt.java.utils.RequestUtils;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.talnolio.ls.Global;
import com.talnolio.ls.chart.ChartData;
import com.talnolio.ls.chart.ChartSeries;
import com.talnolio.ls.events.EventRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import models.AccessGroup;
import models.AccessToken;
import models.Product;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.StopWatch;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

/**
 * Main dashboard.
 */
public class Dashboard extends BaseController {

  private static final Logger log = LoggerFactory.getLogger(Dashboard.class);
  /**
   * The application logger receives the render timing, while log only reports subject lookup
   * failures.
   */
  private static final Logger appLog = Global.getAppLogger();

  public static Result index() {
    StopWatch stopWatch = new StopWatch();
    stopWatch.start();

    Subject subject = null;

    // Any exception while resolving the subject is logged and treated as no user, which leads to
    // the login redirect.
    try {
      subject = RequestUtils.getSubject(PluginUtils.getDeadboltHandler(), Http.Context.current());
    } catch (Exception e) {
      log.warn("Unable to find active user: {}", e.getMessage());
    }

    if (subject == null) {
      return redirect(routes.Application.login());
    }

    // The window is today's midnight and minDate is 14 days earlier; both go
    // to the view as the displayed range.
    Integer interval = Calendar.DATE;
    Date window = DateUtils.truncate(new Date(), interval);
    Date minDate = DateUtils.addDays(window, -14);

    List<ChartData> charts = new ArrayList<ChartData>();

    List<Product> products = Charts.getAvailableProducts();

    if (products.isEmpty()) {
      // With no licensed products, every product is charted, so the seats chart still gets one
      // series per product.
      products = Arrays.asList(Product.values());
    }

    if (products.contains(Product.JRebel)) {
      charts.add(buildTimeSavedChart(Product.JRebel));
    }

    // The seats chart is always added and comes after the time-saved chart when both exist.
    charts.add(buildSeatsChart(products));

    Html rendered = views.html.dashboard.DashboardPage.instance.renderDashboard(
        AccessGroup.allActive(),
        EventRecorder.recentEvents(10),
        charts,
        minDate, window, interval);
    stopWatch.stop();
    appLog.debug("Rendering dashboard completed in {} ms.", stopWatch.getTime());
    return ok(rendered);
  }

  private static ChartData buildSeatsChart(List<Product> products) {
    // RetentionWindow supplies windowStart and today as the query range; this is separate from the
    // minDate/window pair passed to the view.
    RetentionWindow retentionWindow = new RetentionWindow();
    List<AccessToken> tokens = new ArrayList<AccessToken>();

    for (Product p : products) {
      AccessToken token = totalTokenOf(p);
      tokens.add(token);
    }

    // A null product name makes Charts.findProduct fall back to its default product.
    String url = routes.Charts.usageHistory(null).toString();

    return new ChartData("SeatsUsed", "Seats in use", url, true, buildTokenSeries(tokens, retentionWindow));
  }

  private static List<ChartSeries> buildTokenSeries(List<AccessToken> tokens, RetentionWindow rWindow) {
    List<ChartSeries> series = new ArrayList<ChartSeries>();

    for (AccessToken t : tokens) {
      // Calendar.DATE selects the daily samples.
      ObjectNode json = Charts.seatsInUseSeriesJson(t.id, Calendar.DATE, rWindow.windowStart, rWindow.today);
      ChartSeries serie = new ChartSeries(t, json);

      series.add(serie);
    }

    return series;
  }

  private static ChartData buildTimeSavedChart(Product product) {
    RetentionWindow rWindow = new RetentionWindow();
    AccessToken totalToken = totalTokenOf(product);

    // getId() is unboxed to a primitive long here.
    long id = totalToken.getId();
    String productName = product.name();
    String url = routes.Charts.timeSaved(product.getUrlName()).toString();
    List<ChartSeries> series = Collections.singletonList(
        new ChartSeries(productName, id, Charts.timeSavedSeriesJson(id, Calendar.DATE, rWindow.windowStart, rWindow.today)));
    // For JRebel this gives the chart key "JRebelTimeSaved" and the title "JRebel time saved".
    return new ChartData(productName + "TimeSaved", productName + " time saved", url, false, series);
  }

  @NotNull
  private static AccessToken totalTokenOf(Product product) {
    return AccessToken.getTotalToken(product);
  }

}
