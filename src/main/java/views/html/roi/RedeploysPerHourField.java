package views.html.roi;

/**
 * Input of the ROI form's field "redeploysPerHour": Application restarts per hour.
 */
public final class RedeploysPerHourField extends RoiField {

    public RedeploysPerHourField(final RoiFormFields outer) {
        super(null);
    }
}
