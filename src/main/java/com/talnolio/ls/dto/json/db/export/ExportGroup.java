/*
 * Export bean for a managed-license group: its name, auth token, subnet mask and the tokens it
 * holds.
 */
package com.talnolio.ls.dto.json.db.export;

import java.util.List;

/**
 * A managed-license group with its active tokens.
 */
public class ExportGroup {

  private String name;
  private String authToken;
  private String subnetMask;
  /**
   * The group's active tokens, each written by its own export bean.
   */
  private List<ExportToken> tokens;

  public void setName(String name) {
    this.name = name;
  }

  public void setAuthToken(String authToken) {
    this.authToken = authToken;
  }

  public void setSubnetMask(String subnetMask) {
    this.subnetMask = subnetMask;
  }

  public void setTokens(List<ExportToken> tokens) {
    this.tokens = tokens;
  }
}
