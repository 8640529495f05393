package com.talnolio.ls.core;

import play.Play;

/**
 * The server's version (configuration key rebel.ls.version) and the agent protocol version.
 */
public class VersionInfo {

  /**
   * Protocol version sent to agents in every JSON reply.
   */
  private static final String PROTOCOL_VERSION = "1.0";

  public static String getVersion() {
    return Play.application().configuration().getString("rebel.ls.version");
  }

  public static String getProtocolVersion() {
    return PROTOCOL_VERSION;
  }

  /**
   * No update service is known, so the running version counts as the latest one.
   */
  public static boolean isUpToDate() {
    return true;
  }

  public static String getLatestVersion() {
    return getVersion();
  }
}
