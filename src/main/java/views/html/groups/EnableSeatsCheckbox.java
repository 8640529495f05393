/*
 * Builds the HTML for a product's enable control in the add-group form as a one-argument function
 * of a hide flag. ProductEntryRenderer hands it to TemplateMagic.defining, passing true when the
 * product's only license type is floating. The output pairs a real tokens[index].active checkbox
 * with a disabled, pre-checked dummy, and the flag decides which of the two is hidden. The form
 * and the license-type map are read through the renderer's form function.
 */
package views.html.groups;

import java.util.Set;

import models.Product;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Set$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

/**
 * Renders the "Enable ... seats" checkbox of a product entry.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class EnableSeatsCheckbox extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Owning entry renderer; render reaches the form data and the product-to-license-type map
     * through its getFormFunction().
     */
    private final ProductEntryRenderer renderer;
    /**
     * Its rendered text fills data-tokenid and its name appears in the label. It is also the key
     * looked up in licenseTypesByProduct, so it must be present there or the Scala map lookup
     * throws.
     */
    private final Product product;
    /**
     * Zero-based position of the entry; it forms the tokens[index].active name and matches the
     * index ProductEntryRenderer uses for the same entry.
     */
    private final int index;

    /**
     * Writes both checkboxes into one Html value. With hideSeats true, the real checkbox gets
     * display:none and the dummy stays visible; with false, the dummy is hidden instead, so
     * exactly one shows. The real box's classes are enable-token lictypes plus one space-prefixed
     * class per license type from LicenseTypeClass. For index 2 on submitted data without
     * tokens[2].active, the box renders unchecked. The dummy has no name and is disabled, so it is
     * never submitted.
     */
    public final Html render(boolean hideSeats) {
        return GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n                          "), GroupsPage.instance.format().raw("<input type=\"checkbox\" data-tokenid=\""),
                GroupsPage.instance._display_(product, ManifestFactory$.MODULE$.classType(Html.class)),
                GroupsPage.instance.format().raw("\" class=\"enable-token lictypes "),
                GroupsPage.instance._display_(JavaConversions$.MODULE$.asScalaSet((Set) JavaConversions$.MODULE$.mapAsScalaMap(renderer.getFormFunction().licenseTypesByProduct)
                .apply(product)).map(new LicenseTypeClass(renderer), Set$.MODULE$.canBuildFrom()),
                ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\"\n                            "),
                GroupsPage.instance._display_(hideSeats
                ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("style=\"display: none;\"")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT,
                ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\n                            "),
                // Checked on an empty form or when the token was submitted as active
                GroupsPage.instance._display_(!renderer.getFormFunction().form.data().isEmpty() && !JavaConversions$.MODULE$.mapAsScalaMap(renderer.getFormFunction().form
                .data())
                .contains(new scala.collection.mutable.StringBuilder().append("tokens[")
                .append(BoxesRunTime.boxToInteger(index)).append("].active").toString()) ? BoxedUnit.UNIT
                : GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("checked=\"checked\" ")})), ManifestFactory$.MODULE$.classType(Html.class)),
                ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw(" "),
                GroupsPage.instance.format().raw("name=\"tokens["), GroupsPage.instance._display_(BoxesRunTime.boxToInteger(index)),
                GroupsPage.instance.format().raw("].active\"\n                          />\n                          "),
                GroupsPage.instance.format().raw("\n                          "),
                GroupsPage.instance.format()
                .raw("<input type=\"checkbox\" class=\"productEntry dummyCheckbox\" checked=\"checked\"\n                            "),
                GroupsPage.instance._display_(hideSeats ? BoxedUnit.UNIT
                : GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format().raw(" "),
                GroupsPage.instance.format().raw("style=\"display: none;\" ")})), ManifestFactory$.MODULE$.classType(Html.class)),
                ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw(" "),
                GroupsPage.instance.format().raw("disabled=\"disabled\" />\n                          Enable "),
                GroupsPage.instance._display_(product.getProductName()), GroupsPage.instance.format().raw(" "),
                GroupsPage.instance.format().raw("seats\n                        ")})), ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object hideSeats) {
        // Unboxes the flag given by TemplateMagic.defining and delegates to render.
        return render(BoxesRunTime.unboxToBoolean(hideSeats));
    }

    public EnableSeatsCheckbox(ProductEntryRenderer renderer, Product product, int index) {
        super();
        // Throwing null raises a NullPointerException, so a missing renderer fails here rather
        // than inside render; product is not checked.
        if (renderer == null) {
            throw null;
        }
        this.renderer = renderer;
        this.product = product;
        this.index = index;
    }
}
