package com.talnolio.ls.dto.json.db.export;

/**
 * A web (admin UI) user; roi is null when the user has no ROI configuration.
 */
public class ExportWebUser {

  private String email;
  private boolean administrator;
  private ExportRoiConfiguration roi;

  public void setEmail(String email) {
    this.email = email;
  }

  public void setAdministrator(boolean administrator) {
    this.administrator = administrator;
  }

  public void setRoi(ExportRoiConfiguration roi) {
    this.roi = roi;
  }
}
