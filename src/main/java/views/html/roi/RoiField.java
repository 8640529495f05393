/*
 * Renders one ROI form field as HTML. It collects raw and escaped pieces in a list, and
 * RoiPage.instance joins them. A subclass only supplies the options array: null yields a text
 * input and an array yields a select. The field's validation errors follow the control, each
 * translated through Messages. apply takes a Form.Field, so any subclass can be used where a Scala
 * one-argument function is expected.
 */
package views.html.roi;

import java.util.ArrayList;
import java.util.List;

import play.core.enhancers.PropertiesEnhancer;
import play.data.Form;
import play.data.validation.ValidationError;
import play.i18n.Messages;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;

/**
 * Base of RoiFormFields' field frags: the field's input (a select when options are given) with its
 * current value, the submitted text when binding failed, followed by the field's errors.
 */
@PropertiesEnhancer.RewrittenAccessor
abstract class RoiField extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null selects the text input; otherwise these are the select's fixed choices in display
     * order.
     */
    private final String[] options;

    RoiField(final String[] options) {
        this.options = options;
    }

    @Override
    public final Object apply(final Object value) {
        Form.Field field = (Form.Field) value;
        RoiPage page = RoiPage.instance;
        List<Object> parts = new ArrayList<Object>();
        if (options == null) {
            parts.add(page.format().raw("<input type=\"text\" class=\"input-small\" id=\""));
            parts.add(page._display_(field.name()));
            parts.add(page.format().raw("\" name=\""));
            parts.add(page._display_(field.name()));
            parts.add(page.format().raw("\" value=\""));
            // valueOr("") writes an empty value attribute when the field holds no value.
            parts.add(page._display_(field.valueOr("")));
            parts.add(page.format().raw("\">"));
        } else {
            parts.add(page.format().raw("<select class=\"input-small\" id=\""));
            parts.add(page._display_(field.name()));
            parts.add(page.format().raw("\" name=\""));
            parts.add(page._display_(field.name()));
            parts.add(page.format().raw("\">"));
            for (String option : options) {
                // An option is marked selected only when it equals the field's value exactly. For
                // example, the value "EUR" selects the second of USD, EUR, GBP, while a null or
                // unknown value selects none and the browser shows the first.
                parts.add(page.format().raw("<option" + (option.equals(field.value()) ? " selected" : "") + ">"));
                parts.add(page._display_(option));
                parts.add(page.format().raw("</option>"));
            }
            parts.add(page.format().raw("</select>"));
        }
        for (ValidationError error : field.errors()) {
            parts.add(page.format().raw("\n          <span class=\"help-inline text-error\">"));
            // Each error's message key is resolved with its arguments for the current language,
            // and the resulting text is escaped by _display_.
            parts.add(page._display_(Messages.get(error.message(), error.arguments().toArray())));
            parts.add(page.format().raw("</span>"));
        }
        return page._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts.toArray())), ManifestFactory$.MODULE$.classType(Html.class));
    }
}
