package com.talnolio.ls.dto.json.db.export;

import java.util.List;

/**
 * Root of the account data export. The export beans are written by ExportSerializer from their
 * fields; setters fill them and getters exist only where read.
 */
public class ExportEntities {

  private ExportGeneralData generalData;
  private List<ExportWebUser> webUsers;
  private List<ExportLicense> licenses;
  private List<ExportGroup> groups;
  private List<ExportUser> users;
  private List<ExportRedeploys> redeploys;

  public ExportGeneralData getGeneralData() {
    return generalData;
  }

  public void setGeneralData(ExportGeneralData generalData) {
    this.generalData = generalData;
  }

  public void setWebUsers(List<ExportWebUser> webUsers) {
    this.webUsers = webUsers;
  }

  public void setLicenses(List<ExportLicense> licenses) {
    this.licenses = licenses;
  }

  public void setGroups(List<ExportGroup> groups) {
    this.groups = groups;
  }

  public void setUsers(List<ExportUser> users) {
    this.users = users;
  }

  public void setRedeploys(List<ExportRedeploys> redeploys) {
    this.redeploys = redeploys;
  }
}
