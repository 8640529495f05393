/*
 * Development-only HTTP actions show the server status report and return the payloads
 * EventMessengerJob builds for identify and statistics events as JSON. They also fetch one
 * Statistics record by id and run the samplers, the aggregator, the license invalidator and the
 * data purger on demand. Each action first passes through RequiresDevelopmentFlag, which hides
 * every route behind a 404 unless a JVM system property enables it.
 */
package controllers;

import com.talnolio.ls.SettingKeys;
import com.talnolio.ls.dto.reporting.IdentifyEvent;
import com.talnolio.ls.dto.reporting.ReportMessage;
import com.talnolio.ls.dto.reporting.StatisticsEvent;
import com.talnolio.ls.jobs.DataPurgerJob;
import com.talnolio.ls.jobs.EventMessengerJob;
import com.talnolio.ls.jobs.LicenseInvalidatorJob;
import com.talnolio.ls.jobs.RedeploysSamplerJob;
import com.talnolio.ls.jobs.SampleAggregatorJob;
import com.talnolio.ls.jobs.SeatsSamplerJob;
import com.talnolio.ls.jobs.ServerStatusLoggerJob;

import models.Statistics;

import play.libs.F;
import play.libs.Json;
import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.With;

/**
 * Only for development purpose
 */
@With(D3v3l0pment.RequiresDevelopmentFlag.class)
public class D3v3l0pment extends PrettyController {

  public static Result serverStatus() {
    return ok(ServerStatusLoggerJob.getInstance().buildStatusReport());
  }

  public static Result identify() {
    return sendReport(new IdentifyEvent());
  }

  public static Result statistics() {
      return sendReport(new StatisticsEvent());
  }

  /**
   * Answers 404 when no Statistics row has the id; otherwise returns the entity serialized by
   * Play's Json.
   */
  public static Result redeploy(Long id) {
    Statistics stats = Statistics.find.byId(id);
    if (stats == null) {
        return notFound("Statistics not found.");
    }
    return ok(Json.toJson(stats));
  }
  
  private static Result sendReport(ReportMessage report) {
    return json(EventMessengerJob.buildPayload(report));
  }

  /**
   * run() is called on the request thread, so the response only comes after the job returns, and
   * an exception from it propagates to the caller.
   */
  public static Result execSeatsSampler() {
      SeatsSamplerJob.getInstance().run();
      return ok();
  }

  public static Result execRedeploysSampler() {
      RedeploysSamplerJob.getInstance().run();
      return ok();
  }

  public static Result execSampleAggreagtor() {
      SampleAggregatorJob.getInstance().run();
      return ok();
  }

    public static Result execLicenseInvalidator() {
        LicenseInvalidatorJob.getInstance().run();
        return ok();
    }

    public static Result execDataPurger() {
        DataPurgerJob.getInstance().run();
        return ok();
    }

  /**
   * Every action answers 404 unless the JVM runs with -Drebel.ls.enableDevApi=true.
   */
  public static class RequiresDevelopmentFlag extends Action.Simple {
    @Override
    public F.Promise<Result> call(Http.Context ctx) throws Throwable {
      // Boolean.getBoolean is true only when the system property equals "true", ignoring case. It
      // is read on every request, and the 404 looks the same as for an unknown route.
      if (!Boolean.getBoolean(SettingKeys.ENABLE_DEV_API)) {
        return F.Promise.pure((Result) notFound("Not found"));
      }
      return delegate.call(ctx);
    }
  }
}
