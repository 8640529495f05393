package com.talnolio.ls.core;

/**
 * Contact details of the server's activation. Every field is null before activation.
 */
public class ActivationDetails {

  private final String firstName;
  private final String lastName;
  private final String email;
  private final String company;

  public ActivationDetails(String firstName, String lastName, String email, String company) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.company = company;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  /**
   * The activation e-mail, which is also the administrator's e-mail.
   */
  public String getEmail() {
    return email;
  }

  public String getCompany() {
    return company;
  }
}
