package views.html.roi;

/**
 * Input of the ROI form's field "hourlyWage": Hourly cost per developer.
 */
public final class HourlyWageField extends RoiField {

    public HourlyWageField(final RoiFormFields outer) {
        super(null);
    }
}
