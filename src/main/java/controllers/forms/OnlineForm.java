/*
 * Form bean for online activation; Play's validation rejects a submission without e-mail, first
 * name, last name or company, or with a malformed e-mail.
 */
package controllers.forms;

import play.data.validation.Constraints.Email;
import play.data.validation.Constraints.Required;

/**
 * Online activation form. The e-mail stays a public field because Activation reads it directly.
 */
public class OnlineForm {

  @Required
  @Email
  public String email;

  @Required
  private String firstName;

  @Required
  private String lastName;

  @Required
  private String company;

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }
}
