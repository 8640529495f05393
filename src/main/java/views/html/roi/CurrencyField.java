package views.html.roi;

/**
 * Select of the ROI form's field "currency", the currency of the hourly cost and of the results.
 */
public final class CurrencyField extends RoiField {

    public CurrencyField(final RoiFormFields outer) {
        super(new String[]{"USD", "EUR", "GBP"});
    }
}
