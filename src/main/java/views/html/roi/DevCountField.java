package views.html.roi;

/**
 * Input of the ROI form's field "devCount": Number of developers.
 */
public final class DevCountField extends RoiField {

    public DevCountField(final RoiFormFields outer) {
        super(null);
    }
}
