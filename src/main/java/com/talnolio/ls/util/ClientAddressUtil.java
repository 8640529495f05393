package com.talnolio.ls.util;

import com.google.common.net.InetAddresses;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class ClientAddressUtil {

  /**
   * Canonical form of a request's remote address: IPv6 brackets and zone id are removed, an
   * IPv4-mapped address becomes IPv4 and every loopback address becomes "127.0.0.1". A value that
   * is not an IP literal is returned trimmed.
   */
  public static String resolve(String remoteAddress) {
    if (remoteAddress == null) {
      return null;
    }
    String address = StringUtils.substringBefore(StringUtils.strip(remoteAddress.trim(), "[]"), "%");
    if (!InetAddresses.isInetAddress(address)) {
      return address;
    }
    InetAddress inetAddress = InetAddresses.forString(address);
    return inetAddress.isLoopbackAddress() ? "127.0.0.1" : InetAddresses.toAddrString(inetAddress);
  }

  /**
   * Whether the IPv4 address lies in the IPv4 CIDR range "a.b.c.d/n" (a range without "/n" is a
   * single address). Anything else, IPv6 included, does not match.
   */
  public static boolean isInSubnet(String ip, String cidr) {
    String[] parts = StringUtils.split(StringUtils.trimToEmpty(cidr), "/");
    if (parts.length == 0) {
      return false;
    }
    Integer address = toIPv4Int(ip);
    Integer network = toIPv4Int(parts[0].trim());
    int prefix = parts.length == 1 ? 32 : NumberUtils.toInt(parts[1].trim(), -1);
    if (address == null || network == null || prefix < 0 || prefix > 32) {
      return false;
    }
    int mask = prefix == 0 ? 0 : -1 << (32 - prefix);
    return (address & mask) == (network & mask);
  }

  /** Whether the address lies in any of the ranges. */
  public static boolean isAllowed(String ip, List<String> cidrs) {
    for (String cidr : cidrs) {
      if (isInSubnet(ip, cidr)) {
        return true;
      }
    }
    return false;
  }

  private static Integer toIPv4Int(String ip) {
    if (ip == null || !InetAddresses.isInetAddress(ip)) {
      return null;
    }
    InetAddress address = InetAddresses.forString(ip);
    return address instanceof Inet4Address ? InetAddresses.coerceToInteger(address) : null;
  }
}
