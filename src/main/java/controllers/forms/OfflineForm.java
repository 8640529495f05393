package controllers.forms;

import play.data.validation.Constraints.Required;

/**
 * Offline activation form: the Base64 activation code pasted by the user.
 */
public class OfflineForm {

  @Required
  private String code;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
