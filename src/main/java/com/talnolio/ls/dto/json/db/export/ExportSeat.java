/*
 * Export bean for a reserved seat: the client holding it, the token it is on, its product and
 * timestamps.
 */
package com.talnolio.ls.dto.json.db.export;

import java.util.Date;

/**
 * A reserved seat: the client holding it on a token.
 */
public class ExportSeat {

  /**
   * Both references are written as formatted ids, or as null when there is no id.
   */
  private ExportRef client;
  private ExportRef token;
  private Date createdAt;
  private Date updatedAt;
  private String product;

  public void setClient(ExportRef client) {
    this.client = client;
  }

  public void setToken(ExportRef token) {
    this.token = token;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public void setUpdatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void setProduct(String product) {
    this.product = product;
  }
}
