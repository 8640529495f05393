package com.talnolio.ls.util;

import com.google.common.net.InetAddresses;

import java.net.InetAddress;

public class AddressChecks {

  /**
   * True for loopback (127.0.0.0/8, ::1 in any spelling) and any-local addresses; false for
   * anything that is not an IP literal.
   */
  public static boolean isLocalhost(String ip) {
    if (ip == null || !InetAddresses.isInetAddress(ip)) {
      return false;
    }
    InetAddress address = InetAddresses.forString(ip);
    return address.isLoopbackAddress() || address.isAnyLocalAddress();
  }
}
