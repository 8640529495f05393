package views.html.roi;

/**
 * Input of the ROI form's field "redeployTime": Build and redeploy time in minutes.
 */
public final class RedeployTimeField extends RoiField {

    public RedeployTimeField(final RoiFormFields outer) {
        super(null);
    }
}
