package controllers;

import be.objectify.deadbolt.java.actions.SubjectPresent;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import models.LicenseServerUser;
import models.RoiCalculator;

import play.data.Form;
import play.mvc.Result;

import views.html.roi.RoiPage;

/**
 * The ROI calculator: each web user keeps their own inputs; the results are computed in the
 * browser (roi.js).
 */
@SubjectPresent
public class Reports extends BaseController {

  /**
   * The ROI calculator's list prices: the yearly price of one seat, by product name. The page
   * writes them into LS.jrebelPrices for the payoff time.
   */
  private static final Map<String, Double> PRICES = ImmutableMap.of("JRebel", 475.0);

  public static Result roi() {
    RoiCalculator calculator = getCurrentUser().getRoiCalculator();
    return ok(RoiPage.instance.renderPage(
        Form.form(RoiCalculator.class).fill(calculator != null ? calculator : withDefaults(new RoiCalculator())), PRICES));
  }

  /**
   * The submit button "save" stores the bound inputs (a value that is not a number is refused with
   * the form's errors); "reset" restores the defaults.
   */
  public static Result saveRoiCalculator() {
    LicenseServerUser user = getCurrentUser();
    RoiCalculator calculator = user.getRoiCalculator() != null ? user.getRoiCalculator() : new RoiCalculator();
    if ("reset".equals(Form.form().bindFromRequest().get("button"))) {
      withDefaults(calculator);
      flash("success", "ROI calculator reset to the defaults.");
    } else {
      Form<RoiCalculator> form = Form.form(RoiCalculator.class).bindFromRequest();
      if (form.hasErrors()) {
        return badRequest(RoiPage.instance.renderPage(form, PRICES));
      }
      RoiCalculator values = form.get();
      calculator.setDevCount(values.getDevCount());
      calculator.setHourlyWage(values.getHourlyWage());
      calculator.setCurrency(values.getCurrency());
      calculator.setRedeployTime(values.getRedeployTime());
      calculator.setRedeploysPerHour(values.getRedeploysPerHour());
      flash("success", "ROI calculator saved.");
    }
    calculator.save();
    user.setRoiCalculator(calculator);
    user.update();
    return redirect(routes.Reports.roi());
  }

  /**
   * The defaults: 10 developers at 50 USD an hour, 3 minutes per redeploy, 4 redeploys an hour.
   */
  private static RoiCalculator withDefaults(RoiCalculator calculator) {
    calculator.setDevCount(10);
    calculator.setHourlyWage(50.0);
    calculator.setCurrency("USD");
    calculator.setRedeployTime(3);
    calculator.setRedeploysPerHour(4);
    return calculator;
  }

}
