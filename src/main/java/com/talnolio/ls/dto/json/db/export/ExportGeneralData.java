/*
 * Export bean for installation and activation data, plus the id and time of this export. Only the
 * export id and time have getters, because per ExportEntities getters exist only where a value is
 * read back. The other fields are set and then written out from the fields.
 */
package com.talnolio.ls.dto.json.db.export;

import java.util.Date;

/**
 * Installation and activation data of the exporting server.
 */
public class ExportGeneralData {

  private String lsInstallationGuid;
  private String activationEmail;
  private String company;
  private String licenseServerVersion;
  private String exportId;
  private Date exportTime;

  public void setLsInstallationGuid(String lsInstallationGuid) {
    this.lsInstallationGuid = lsInstallationGuid;
  }

  public void setActivationEmail(String activationEmail) {
    this.activationEmail = activationEmail;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public void setLicenseServerVersion(String licenseServerVersion) {
    this.licenseServerVersion = licenseServerVersion;
  }

  /**
   * One of the two values read back after being set; the others are write-only.
   */
  public String getExportId() {
    return exportId;
  }

  public void setExportId(String exportId) {
    this.exportId = exportId;
  }

  public Date getExportTime() {
    return exportTime;
  }

  public void setExportTime(Date exportTime) {
    this.exportTime = exportTime;
  }
}
