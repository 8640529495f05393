/*
 * Holds one exported user's e-mail, creation date, rebelSuite flag and the lists of its clients
 * and seats. Setters fill it, and ExportSerializer's mapper reads the private fields directly
 * because it sees fields of any visibility.
 */
package com.talnolio.ls.dto.json.db.export;

import java.util.Date;
import java.util.List;

/**
 * A user holding managed seats, with the clients and seats of those reservations.
 */
public class ExportUser {

  private String email;
  private Date createdAt;
  private boolean rebelSuite;
  private List<ExportClient> clients;
  private List<ExportSeat> seats;

  public void setEmail(String email) {
    this.email = email;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public void setRebelSuite(boolean rebelSuite) {
    this.rebelSuite = rebelSuite;
  }

  /**
   * The list reference is stored as given, so later changes by the caller to that list show in the
   * export.
   */
  public void setClients(List<ExportClient> clients) {
    this.clients = clients;
  }

  public void setSeats(List<ExportSeat> seats) {
    this.seats = seats;
  }
}
