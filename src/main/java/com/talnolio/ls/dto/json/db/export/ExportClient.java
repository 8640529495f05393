/*
 * Export bean for one client of a user. It is filled through setters and written out from its
 * fields, so it has no getters.
 */
package com.talnolio.ls.dto.json.db.export;

import java.util.Date;

/**
 * A user's client; id is a reference such as "#client7".
 */
public class ExportClient {

  /**
   * The reference id of this client, such as "#client7", which seats and other entries point to.
   */
  private String id;
  private String username;
  private String ip;
  private String product;
  private String version;
  private String guid;
  private Date lastActiveAt;
  /**
   * Written as the formatted token reference, or as null when the client has no token id.
   */
  private ExportRef lastTokenId;

  public void setId(String id) {
    this.id = id;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public void setProduct(String product) {
    this.product = product;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public void setLastActiveAt(Date lastActiveAt) {
    this.lastActiveAt = lastActiveAt;
  }

  public void setLastTokenId(ExportRef lastTokenId) {
    this.lastTokenId = lastTokenId;
  }
}
