/*
 * Runs the application in the current working directory in Play development mode and serves it
 * with Netty on ports 9000 and 9001, bound to all interfaces. A static block sets JVM-wide system
 * properties before the logger exists. main delegates to launch, which builds the server through
 * startServer and logs any exception before rethrowing it. Static assets come through a class
 * loader over local source and build-output directories.
 */
package com.talnolio.ls;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.api.DefaultApplication;
import play.api.Mode;
import play.core.TestApplication;
import play.core.server.NettyServer;

import scala.Option;

/**
 * Starts a Play development server for the application in the current working directory.
 *
 */
public class DevServerLauncher {

  private static final Logger LOG;

  static {
    // These run before the logger field is assigned, so logging and the application both start
    // with UTC, UTF-8, test metric storage, the extra database arguments and Akka kept from
    // exiting the JVM.
    System.setProperty("user.timezone", "UTC");
    System.setProperty("file.encoding", "UTF-8");
    System.setProperty("rebel.ls.metrics.use_test_storage", "true");
    System.setProperty("rebel.ls.internal.dbExtraArgs", "AUTO_SERVER=TRUE;AUTO_SERVER_PORT=9091");
    System.setProperty("akka.jvm-exit-on-fatal-error", "false");
    LOG = LoggerFactory.getLogger(DevServerLauncher.class);
  }

  public static void main(String[] args) {
    launch(args);
  }

  public static void launch(String ... args) {
    try {
      new DevServerLauncher().startServer();
    } catch (Exception e) {
      LOG.error(e.getMessage(), e);
      // Rethrown after logging, so the failure still ends the caller.
      throw e;
    }
  }

  private void startServer() {
    File path = new File(".").getAbsoluteFile();

    DefaultApplication forDev =
        new DefaultApplication(path, createClassLoader(), Option.empty(), Mode.Dev());

    TestApplication testApplication = new TestApplication(forDev);

    // The second port is passed as Netty's SSL port.
    NettyServer nettyServer =
        new NettyServer(testApplication, Option.apply(9000), Option.apply(9001), "0.0.0.0", forDev.mode());

    LOG.info("Server started: {}", nettyServer);
    System.out.println("Server started");
  }

  private ClassLoader createClassLoader() {
    // The parent loader is searched first, then these directories in this order.
    URL[] urls = new URL[] {
        toUrl("public"), 
        toUrl("app/assets"), 
        toUrl("target/web/less/main"), 
        toUrl("target/web/uglify/build")};
    return new PublicResourceClassLoader(urls);
  }

  private URL toUrl(String path) {
    try {
      return new File(path).getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }

}
