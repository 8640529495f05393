/*
 * Serves time series of seats-in-use samples and time-saved samples per access token as HTML chart
 * pages, JSON series and CSV downloads. Page actions resolve a product from its URL name, falling
 * back to the first licensed product and then JRebel. They build a ChartReport from the product's
 * chart tokens and embed the first series, built by seatsInUseSeriesJson or timeSavedSeriesJson.
 * The JSON and CSV actions read id or ids, interval, from and to from the query string and
 * truncate both dates to the interval's calendar field. They then query seats_sample or
 * redeploys_sample by interval, token and an inclusive date range. Dashboard reuses the two
 * package-visible series builders.
 */
package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import com.avaje.ebean.Ebean;
import com.avaje.ebean.SqlRow;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Lists;
import com.talnolio.ls.RuntimeSettings;
import com.talnolio.ls.util.ChartReport;
import com.talnolio.ls.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import models.AccessToken;
import models.License;
import models.Product;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.api.http.HeaderNames$;
import play.mvc.Result;

import views.html.charts.usageHistory;

/**
 * Fetch timeseries from the database and pass them to client
 */
@SubjectPresent
public class Charts extends PrettyController {

  private static final Logger LOG = LoggerFactory.getLogger(Charts.class);

  /**
   * Column headers of the CSV downloads; the last column is seats for one report and hours saved
   * for the other.
   */
  private static final String GROUP_ID_LABEL = "Group ID";

  private static final String GROUP_NAME_LABEL = "Group name";

  private static final String TIME_LABEL = "Time";

  private static final String TIME_SAVED_LABEL = "Time saved (h)";

  private static final String SEATS_IN_USE_LABEL = "Seats in use";

  private static final String CSV_DISABLED_MESSAGE = "CSV downloading has been disabled";

  /**
   * Play's Scala HeaderNames object is reached through its MODULE$ singleton to get the
   * Content-Disposition header name.
   */
  private static final String CONTENT_DISPOSITION_HEADER = HeaderNames$.MODULE$.CONTENT_DISPOSITION();

  /**
   * The page embeds a series for the report's own token, interval and range, so it first shows
   * what getTimeSavedSeries returns for those same values.
   */
  public static Result timeSaved(String product) {
    ChartReport report = loadReport(product);
    return ok(views.html.charts.timeSaved.render(
        report,
        timeSavedSeriesJson(report.token.id, report.interval, report.from, report.to)
    ));
  }

  public static Result usageHistory(String product) {
    ChartReport report = loadReport(product);
    return ok(usageHistory.render(
        report,
        seatsInUseSeriesJson(report.token.id, report.interval, report.from, report.to)));
  }

  /**
   * A null or unknown product name never fails here, because findProduct substitutes the default
   * product.
   */
  private static ChartReport loadReport(String product) {
    Product p = findProduct(product);
    List<AccessToken> tokens = AccessToken.getAccessTokenListForCharts(p);
    return new ChartReport(p, tokens);
  }

  /**
   * The products are the keys of the licensed-products map, copied into a new list so they can be
   * sorted in natural (enum declaration) order; the list is empty when no licenses are uploaded.
   */
  public static List<Product> getAvailableProducts() {
    List<Product> products = new ArrayList<Product>(License.getProductsWithUploadedLicenses().keySet());
    Collections.sort(products);
    return products;
  }

  /**
   * Returns the product for the URL name, or defaultProduct() when the name is null or matches
   * nothing; only the unknown-name case is logged.
   */
  private static Product findProduct(String productUrlName) {
    if (productUrlName == null) {
      return defaultProduct();
    } else {
      Product product = Product.getProductForUrlName(productUrlName);

      if (product != null) {
        return product;
      } else {
        LOG.warn("Could not find product for urlName {}", productUrlName);

        return defaultProduct();
      }
    }
  }

  private static Product defaultProduct() {
    List<Product> list = getAvailableProducts();

    // Use the first product (if any) or JRebel as the default.
    if (list.size() > 0) {
      return list.get(0);
    } else {
      return Product.JRebel;
    }
  }

  /**
   * A missing or non-numeric id makes Long.valueOf throw NumberFormatException. The dates are
   * truncated to the interval field, so with HOUR_OF_DAY a time of 14:35 becomes 14:00, and with
   * DATE the 23:59:59 end date becomes 00:00:00 of that day.
   */
  public static Result getTimeSavedSeries() {
    Long id = Long.valueOf(request().getQueryString("id"));
    int interval = parseInterval();
    Date from = DateUtils.truncate(parseFromDate(), interval);
    Date to = DateUtils.truncate(parseToDate(), interval);

    LOG.debug("getTimeSavedSeries - id {} / interval {} / from {} / to {} ", id, interval, from, to);

    return ok(timeSavedSeriesJson(id, interval, from, to));
  }

  public static Result getSeatsInUseSeries() {
    Long id = Long.valueOf(request().getQueryString("id"));
    int interval = parseInterval();
    Date from = DateUtils.truncate(parseFromDate(), interval);
    Date to = DateUtils.truncate(parseToDate(), interval);

    LOG.debug("getSeatsInUseSeries - id {} / interval {} / from {} / to {}", id, interval, from, to);

    return ok(seatsInUseSeriesJson(id, interval, from, to));
  }

  /**
   * The whole action answers 403 with a plain message when CSV download is switched off in the
   * runtime settings.
   */
  public static Result getSeatsInUseSeriesCSV() {
    if(!RuntimeSettings.getEnableCsvDownload()) {
      LOG.warn(CSV_DISABLED_MESSAGE);
      return forbidden(CSV_DISABLED_MESSAGE);
    }

    // ids is a comma-separated list; StringUtils.split drops empty pieces, so "3,,7" gives [3, 7],
    // while a piece such as " 7" with a space makes Long.valueOf throw.
    List<Long> ids = parseIds(request().getQueryString("ids"));
    int interval = parseInterval();
    Date from = DateUtils.truncate(parseFromDate(), interval);
    Date to = DateUtils.truncate(parseToDate(), interval);

    LOG.debug("getSeatsInUseSeriesCSV - interval {} / from {} / to {}", interval, from, to);

    List<SqlRow> list = Lists.newArrayList();
    // With no ids the query is skipped and the file holds only the header row.
    if (!ids.isEmpty()) {
      // The LEFT JOINs keep samples whose token or group is gone, giving a null name. Within one
      // timestamp, rows whose group has is_total_token false sort before those with it true.
      list.addAll(Ebean.createSqlQuery(
          "SELECT t.id AS token_id, g.name, s.created_at, s.value " +
          " FROM seats_sample s " +
          " LEFT JOIN access_token t ON t.id = s.token_id " +
          "  LEFT JOIN access_group g ON g.id = t.group_id " +
          "  WHERE s.interval = :interval " +
          "   AND s.token_id IN (:tokens) " +
          "   AND s.created_at >= :minDate " +
          "   AND s.created_at <= :maxDate " +
          "  ORDER BY s.created_at ASC, g.is_total_token asc"
      )
      .setParameter("interval", interval)
      .setParameter("tokens", ids)
      .setParameter("minDate", from)
      .setParameter("maxDate", to)
      .findList());
    }

    SimpleDateFormat sdf = csvDateFormat(interval);
    StringBuilder sb = new StringBuilder();
    // Each column is space-padded to a fixed width (16, 20, 20, 10) and followed by ", ", so
    // values carry trailing spaces and are not quoted.
    String pattern = "%-16s, %-20s, %-20s, %-10s\n";
    // Without ids the file is named after JRebel, the product whose total token holds the totals.
    AccessToken totalToken = ids.isEmpty() ? AccessToken.getTotalToken(Product.JRebel) : AccessToken.findTotalToken(ids.get(0));

    sb.append(String.format(pattern, GROUP_ID_LABEL, GROUP_NAME_LABEL, TIME_LABEL, SEATS_IN_USE_LABEL));
    for (SqlRow sr : list) {
      Long tokenId = sr.getLong("token_id");
      String key = String.valueOf(tokenId);

      String displayValue;

      // rows of the total token are labelled instead of showing a group name
      if (totalToken.id.equals(tokenId)) {
        displayValue = "[total sum]";
      } else {
        displayValue = sr.getString("name");
      }

      // created_at is read as epoch milliseconds and printed with a time of day only for sub-day
      // intervals (see csvDateFormat).
      String time = sdf.format(sr.getLong("created_at"));
      Long value = sr.getLong("value");
      sb.append(String.format(pattern, key, displayValue, time, value));
    }

    // The file name is, for example, "<urlName>-seats-in-use-<yyyy-MM-dd>.csv", taken from the
    // total token's product.
    response().setHeader(CONTENT_DISPOSITION_HEADER, "attachment; filename=" + buildCsvFileName(totalToken.getProduct(), "seats-in-use"));
    return ok(sb.toString()).as("text/csv");
  }

  /**
   * Works like getSeatsInUseSeriesCSV, but reads redeploys_sample and writes the stored
   * milliseconds as hours.
   */
  public static Result getTimeSavedSeriesCSV() {
    if(!RuntimeSettings.getEnableCsvDownload()) {
      LOG.warn(CSV_DISABLED_MESSAGE);
      return forbidden(CSV_DISABLED_MESSAGE);
    }

    List<Long> ids = parseIds(request().getQueryString("ids"));
    int interval = parseInterval();
    Date from = DateUtils.truncate(parseFromDate(), interval);
    Date to = DateUtils.truncate(parseToDate(), interval);

    LOG.debug("getTimeSavedSeriesCSV - interval {} / from {} / to {}", interval, from, to);

    List<SqlRow> list = Lists.newArrayList();
    if (!ids.isEmpty()) {
      // t.id keeps its column name here, so rows are read with "id" rather than "token_id". The
      // order has no tie-break, so rows sharing a timestamp come in database order.
      list.addAll(Ebean.createSqlQuery(
          "SELECT t.id, g.name, s.created_at, s.value AS value " +
          " FROM redeploys_sample s " +
          " LEFT JOIN access_token t ON t.id = token_id " +
          "  LEFT JOIN access_group g ON g.id = t.group_id " +
          "  WHERE s.interval = :interval " +
          "   AND s.token_id IN (:tokens) " +
          "   AND s.created_at >= :minDate " +
          "   AND s.created_at <= :maxDate " +
          "  ORDER BY s.created_at ASC"
      )
      .setParameter("interval", interval)
      .setParameter("tokens", ids)
      .setParameter("minDate", from)
      .setParameter("maxDate", to)
      .findList());
    }

    SimpleDateFormat sdf = csvDateFormat(interval);
    StringBuilder sb = new StringBuilder();
    String pattern = "%-16s, %-20s, %-20s, %-10s\n";
    sb.append(String.format(pattern, GROUP_ID_LABEL, GROUP_NAME_LABEL, TIME_LABEL, TIME_SAVED_LABEL));

    // Without ids the file is named after JRebel, the product whose total token holds the totals.
    AccessToken totalToken = ids.isEmpty() ? AccessToken.getTotalToken(Product.JRebel) : AccessToken.findTotalToken(ids.get(0));

    for (SqlRow sr : list) {
      Long tokenId = sr.getLong("id");
      String key = String.valueOf(tokenId);

      String displayValue;

      // rows of the total token are labelled instead of showing a group name
      if (totalToken.id.equals(tokenId)) {
        displayValue = "[total sum]";
      } else {
        displayValue = sr.getString("name");
      }

      Long valueInMs = sr.getLong("value");
      // MILLIS_PER_HOUR is a long, so multiplying by 1.0 forces floating division. For example,
      // 5,400,000 ms / 3,600,000 = 1.5, printed as "1.50", where integer division would give 1.
      double value = valueInMs * 1.0 / DateUtils.MILLIS_PER_HOUR;

      // value is expressed in hours with 2 fraction digits max
      // US Locale is used to always use a dot "." and not commas
      String formattedValue = String.format(Locale.US, "%.2f", value);
      String time = sdf.format(sr.getLong("created_at"));
      sb.append(String.format(pattern, key, displayValue, time, formattedValue));
    }

    response().setHeader(CONTENT_DISPOSITION_HEADER, "attachment; filename=" + buildCsvFileName(totalToken.getProduct(), "time-saved"));
    return ok(sb.toString()).as("text/csv");
  }

  /**
   * Builds the CSV file name from the product, the report name and today's date.
   */
  private static String buildCsvFileName(Product product, String name) {
    String today = DateUtil.format(new Date(), "yyyy-MM-dd");
    return String.format(
        "%s-%s-%s.csv",
        product.getUrlName(),
        name,
        today);
  }

  @NotNull
  private static SimpleDateFormat csvDateFormat(int interval) {
    SimpleDateFormat sdf;
    switch (interval) {
      case Calendar.HOUR:
      case Calendar.HOUR_OF_DAY:
      case Calendar.MINUTE:
      case Calendar.SECOND:
      case Calendar.MILLISECOND:
        sdf = DateUtil.dateFormat("yyyy-MM-dd HH:mm:ss");
        break;
      default:
        sdf = DateUtil.dateFormat("yyyy-MM-dd");
    }
    return sdf;
  }

  /**
   * Turns the comma-separated ids parameter into Longs in the order given; duplicates are kept.
   */
  private static List<Long> parseIds(String idsCsv) {
    List<Long> ids = new ArrayList<Long>();
    String[] idArray = StringUtils.split(idsCsv, ",");

    for (String id : idArray) {
      ids.add(Long.valueOf(id));
    }

    return ids;
  }

  /**
   * Missing arguments default to now, daily samples (Calendar.DATE) and 14 units of the interval
   * before to. The token id is used as both label and color so the client can key the series. The
   * data array holds one [epochMillis, seats] pair per sample in ascending time and is empty when
   * nothing matches.
   */
  static ObjectNode seatsInUseSeriesJson(Long id, Integer interval, Date from, Date to) {
    if (to == null) to = new Date();
    if (interval == null) interval = Calendar.DATE;
    if (from == null) from = offsetDate(to, interval);

    // JSON series object
    ObjectNode timeSeries = new ObjectMapper().createObjectNode();
    timeSeries.put("label", id);
    timeSeries.put("color", id);

    // Select all values with specified interval and date range
    List<SqlRow> rows = Ebean.createSqlQuery(
        "SELECT created_at, value " +
        " FROM seats_sample " +
        "  WHERE interval = :interval " +
        "   AND token_id = :token " +
        "   AND created_at >= :minDate " +
        "   AND created_at <= :maxDate " +
        "  ORDER BY created_at ASC"
    )
    .setParameter("interval", interval)
    .setParameter("token", id)
    .setParameter("minDate", from)
    .setParameter("maxDate", to)
    .findList();

    ArrayNode data = timeSeries.putArray("data");
    // Add each sample as a [time, value] point
    for (SqlRow sr : rows) {
      ArrayNode point = data.addArray();
      point.add(sr.getLong("created_at"));
      point.add(sr.getLong("value"));
    }

    return timeSeries;
  }

  /**
   * Same defaults and shape as seatsInUseSeriesJson, but the points come from redeploys_sample.
   */
  static ObjectNode timeSavedSeriesJson(Long id, Integer interval, Date from, Date to) {
    if (to == null) to = new Date();
    if (interval == null) interval = Calendar.DATE;
    if (from == null) from = offsetDate(to, interval);

    // JSON series object
    ObjectNode timeSeries = new ObjectMapper().createObjectNode();
    timeSeries.put("label", id);
    timeSeries.put("color", id);

    // Select all values
    List<SqlRow> rows = Ebean.createSqlQuery(
        "SELECT created_at, value " +
        " FROM redeploys_sample " +
        "  WHERE interval = :interval " +
        "   AND token_id = :token " +
        "   AND created_at >= :minDate " +
        "   AND created_at <= :maxDate " +
        "  ORDER BY created_at ASC"
    )
    .setParameter("interval", interval)
    .setParameter("token", id)
    .setParameter("minDate", from)
    .setParameter("maxDate", to)
    .findList();

    ArrayNode data = timeSeries.putArray("data");
    // Add each sample as a [time, value] point
    for (SqlRow sr : rows) {
      ArrayNode point = data.addArray();
      point.add(sr.getLong("created_at"));
      // The value stays in raw milliseconds here, unlike the CSV export, which converts it to
      // hours.
      point.add(sr.getLong("value"));
    }

    return timeSeries;
  }

  /**
   * Moves the date back by 14 units of the given calendar field
   *
   * @param date Date
   * @param interval calendar field
   * @return Offset date
   */
  private static Date offsetDate(Date date, int interval) {
    // Uses the default time zone. With DATE the result is 14 days back; with HOUR_OF_DAY it is 14
    // hours back.
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.add(interval, -14);
    return cal.getTime();
  }

  /**
   * The parameter is a java.util.Calendar field number (5 is DATE). Missing or empty means DATE; a
   * non-numeric value throws NumberFormatException, and numbers are not checked against known
   * fields.
   */
  private static int parseInterval() {
    String param = request().getQueryString("interval");
    if (StringUtils.isEmpty(param)) {
      return Calendar.DATE;
    }
    return Integer.valueOf(param);
  }

  /**
   * A given date gets 23:59:59 appended so the whole day is covered; without one the current
   * instant is used. Callers truncate the result to the interval afterwards.
   */
  private static Date parseToDate() {
    String param = request().getQueryString("to");
    if (StringUtils.isEmpty(param)) {
      return new Date();
    }
    return DateUtil.parse(param + " 23:59:59");
  }

  /**
   * A given date starts at 00:00:00. Without one, the start is exactly 14 days before now, with
   * the time of day kept until the caller truncates it.
   */
  private static Date parseFromDate() {
    String param = request().getQueryString("from");
    if (StringUtils.isEmpty(param)) {
      return DateUtils.addDays(new Date(), -14);
    }
    return DateUtil.parse(param + " 00:00:00");
  }

}
