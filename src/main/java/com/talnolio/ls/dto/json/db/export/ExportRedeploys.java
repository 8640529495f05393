/*
 * Export bean for one daily time-saved sample, tied to its token by reference.
 */
package com.talnolio.ls.dto.json.db.export;

import java.util.Date;

/**
 * A daily time-saved sample of a token.
 */
public class ExportRedeploys {

  private Date sampleTime;
  /**
   * A primitive, so it is 0 when never set.
   */
  private long timeSavedSeconds;
  private ExportRef token;

  public void setSampleTime(Date sampleTime) {
    this.sampleTime = sampleTime;
  }

  public void setTimeSavedSeconds(long timeSavedSeconds) {
    this.timeSavedSeconds = timeSavedSeconds;
  }

  public void setToken(ExportRef token) {
    this.token = token;
  }
}
