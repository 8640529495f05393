package com.talnolio.ls.dto.json.db.export;

/**
 * A group's token; id is a reference such as "#token42".
 */
public class ExportToken {

  private String id;
  private Integer maxUsers;
  private String product;

  public void setId(String id) {
    this.id = id;
  }

  public void setMaxUsers(Integer maxUsers) {
    this.maxUsers = maxUsers;
  }

  public void setProduct(String product) {
    this.product = product;
  }
}
