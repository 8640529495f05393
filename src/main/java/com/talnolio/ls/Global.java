package com.talnolio.ls;

import akka.actor.Cancellable;

import com.talnolio.ls.core.ActivationCheck;
import com.talnolio.ls.dto.reporting.ReportMessage;
import com.talnolio.ls.jobs.DataPurgerJob;
import com.talnolio.ls.jobs.EventMessengerJob;
import com.talnolio.ls.jobs.LicenseInvalidatorJob;
import com.talnolio.ls.jobs.RedeploysSamplerJob;
import com.talnolio.ls.jobs.ReportingEventJob;
import com.talnolio.ls.jobs.SampleAggregatorJob;
import com.talnolio.ls.jobs.SeatsSamplerJob;
import com.talnolio.ls.jobs.ServerStatusLoggerJob;
import com.talnolio.ls.util.AddressChecks;
import com.talnolio.ls.util.ClientAddressUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.Setting;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.Application;
import play.GlobalSettings;
import play.libs.Akka;
import play.mvc.Action;
import play.mvc.Http;

import scala.concurrent.duration.Duration;

/**
 * Application hooks: the activation and IP checks on GUI requests, and the schedule of the background jobs.
 */
public class Global extends GlobalSettings {

  public static final Logger LOG = LoggerFactory.getLogger(Global.class);

  private static final Logger APP_LOG = LoggerFactory.getLogger("application");

  /**
   * Set by StandalonePlay: a command-line start runs no jobs.
   */
  private static volatile boolean standalone = false;

  private final List<Cancellable> schedules = new ArrayList<Cancellable>();

  /**
   * Logger for application and performance messages; usable before start.
   */
  public static Logger getAppLogger() {
    return APP_LOG;
  }

  public static boolean isStaging() {
    return Boolean.getBoolean("rebel.ls.staging");
  }

  public static boolean isStandalone() {
    return standalone;
  }

  public static void setStandalone() {
    standalone = true;
  }

  /**
   * Sends the message in the background when usage reporting is allowed. Never throws.
   */
  public static void reportEvent(ReportMessage message) {
    try {
      if (RuntimeSettings.getAllowUsageReporting()) {
        Akka.system().dispatcher().execute(new ReportingEventJob(message));
      }
    } catch (Exception e) {
      LOG.warn("Unable to report event", e);
    }
  }

  @Override
  public Action onRequest(Http.Request request, Method actionMethod) {
    if (isGuiRequest(request.path())) {
      if (!ActivationCheck.isActivated()) {
        return new ActivationRedirectAction(this);
      }
      if (!isAllowedAddress(request.remoteAddress())) {
        return new IpRestrictionAction(this);
      }
    }
    return super.onRequest(request, actionMethod);
  }

  /**
   * The agent API, assets, version and activation pages are not GUI requests.
   */
  private static boolean isGuiRequest(String path) {
    return !(path.startsWith("/assets/") || path.startsWith("/activation") || path.startsWith("/agent/")
        || path.startsWith("/leases") || path.startsWith("/statistics") || path.equals("/version")
        || path.startsWith("/activate/"));
  }

  /**
   * Localhost is always allowed; an empty list of subnets allows every address.
   */
  private static boolean isAllowedAddress(String remoteAddress) {
    String ip = ClientAddressUtil.resolve(remoteAddress);
    List<String> subnets = Setting.getIpRestrictionSubnets();
    return AddressChecks.isLocalhost(ip) || subnets.isEmpty() || ClientAddressUtil.isAllowed(ip, subnets);
  }

  @Override
  public void onStart(Application app) {
    // Tests run the jobs by calling them.
    if (standalone || app.isTest()) {
      return;
    }
    if (!RuntimeSettings.getVersion211MigrationsComplete()) {
      // A database of this version holds no data in the pre-2.1.1 layout, so there is nothing to migrate.
      RuntimeSettings.setVersion211MigrationsStarted();
      RuntimeSettings.setVersion211MigrationsComplete();
    }
    if (!RuntimeSettings.getDisableChartsJobs()) {
      schedule(SeatsSamplerJob.getInstance(), new DurationPair(30, TimeUnit.SECONDS, 60, TimeUnit.SECONDS));
      schedule(RedeploysSamplerJob.getInstance(), new DurationPair(30, TimeUnit.SECONDS, 60, TimeUnit.SECONDS));
      schedule(SampleAggregatorJob.getInstance(), new DurationPair(60, TimeUnit.SECONDS, 10, TimeUnit.MINUTES));
    }
    schedule(LicenseInvalidatorJob.getInstance(), new DurationPair(60, TimeUnit.SECONDS, 1, TimeUnit.HOURS));
    schedule(DataPurgerJob.getInstance(), new DurationPair(5, TimeUnit.MINUTES, 24, TimeUnit.HOURS));
    schedule(EventMessengerJob.getInstance(), new DurationPair(2, TimeUnit.MINUTES, 24, TimeUnit.HOURS));
    schedule(ServerStatusLoggerJob.getInstance(), new DurationPair(60, TimeUnit.SECONDS, 10, TimeUnit.MINUTES));
  }

  private void schedule(Runnable job, DurationPair delays) {
    schedules.add(Akka.system().scheduler().schedule(
        Duration.create(delays.getFirstMillis(), DurationPair.getUnit()),
        Duration.create(delays.getSecondMillis(), DurationPair.getUnit()),
        job, Akka.system().dispatcher()));
  }

  @Override
  public void onStop(Application app) {
    for (Cancellable schedule : schedules) {
      schedule.cancel();
    }
    schedules.clear();
  }
}
