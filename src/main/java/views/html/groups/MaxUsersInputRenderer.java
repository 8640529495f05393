package views.html.groups;

import models.Product;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Option;
import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction4;

/**
 * Input definition for helper.input: the number input of one product entry's user limit. It is
 * disabled, and so not submitted, until the entry's restrict checkbox is checked; a form that
 * already holds a value (re-rendered after an error) shows it enabled.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class MaxUsersInputRenderer extends AbstractFunction4 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final Product product;

    public final Html render(String id, String name, Option<String> value) {
        return GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format().raw("<input type=\"number\" id=\""), GroupsPage.instance._display_(id), GroupsPage.instance.format().raw("\" name=\""), GroupsPage.instance._display_(name), GroupsPage.instance.format().raw("\" value=\""), GroupsPage.instance._display_(value.isDefined() ? value.get() : ""), GroupsPage.instance.format().raw("\" data-tokenid=\""), GroupsPage.instance._display_(product, ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\" class=\"input-mini\" min=\"0\" max=\"999999\" maxlength=\"6\" "), GroupsPage.instance.format().raw(value.isDefined() ? "" : "disabled=\"disabled\" "), GroupsPage.instance.format().raw("/> concurrent users")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object id, Object name, Object value, Object args) {
        // The extra arguments hold only "_label", which is for the field constructor.
        return render((String) id, (String) name, (Option<String>) value);
    }

    public MaxUsersInputRenderer(ProductEntryRenderer renderer, Product product) {
        this.product = product;
    }
}
