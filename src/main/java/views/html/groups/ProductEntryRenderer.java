/*
 * Turns one (product, index) pair from GroupAddFormFunction into the markup of a product entry.
 * The entry holds a hidden tokens[index].product field, the enable control drawn by
 * EnableSeatsCheckbox, and a restrict checkbox with a tokens[index].maxUsers input. License types
 * come from the form function's licenseTypesByProduct and become space-prefixed classes through
 * LicenseTypeClass and RestrictLicenseTypeClass. The helper objects it creates receive this
 * renderer, and EnableSeatsCheckbox reads the form back through getFormFunction.
 */
package views.html.groups;

import com.talnolio.licensing.LicenseType;

import java.util.Set;

import models.Product;

import play.core.enhancers.PropertiesEnhancer;
import play.core.j.PlayMagicForJava$;
import play.twirl.api.Html;
import play.twirl.api.TemplateMagic$;

import scala.MatchError;
import scala.Predef;
import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.JavaConversions$;
import scala.collection.Seq$;
import scala.collection.mutable.Set$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import views.html.helper.input$;

/**
 * Renders one product entry (enable checkbox and user limit) of the add-group form.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class ProductEntryRenderer extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Source of the form data and the license-type map; never null after construction.
     */
    private final GroupAddFormFunction formFunction;
    /**
     * Attribute name for the input helper; its empty value gives the maxUsers field an empty
     * label.
     */
    private static Symbol labelSymbol = Symbol$.MODULE$.apply("_label");

    /**
     * Looks up the product's license types several times, each through a Scala map apply that
     * throws NoSuchElementException for an absent key. The enable control receives true only when
     * the set is exactly {LS_FLOATING}; {LS_FLOATING, another type} or an empty set gives false.
     * The restrict checkbox is checked when the data holds tokens[index].maxUsers, for example
     * tokens[0].maxUsers for the first entry. The maxUsers input is built by the input helper with
     * MaxUsersInputRenderer.
     */
    public final Html render(Tuple2<Product, Object> productAndIndex) {
        if (productAndIndex != null) {
            Product product = productAndIndex._1();
            // The index boxed by zipWithIndex is read back as a primitive int. It is the only
            // source of the tokens[...] prefixes in this entry and in its EnableSeatsCheckbox.
            int index = productAndIndex._2$mcI$sp();
            return GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                    .raw("\n                "), GroupsPage.instance.format().raw("<div class=\"productEntry "),
                    GroupsPage.instance._display_(product, ManifestFactory$.MODULE$.classType(Html.class)),
                    GroupsPage.instance.format().raw("\">\n                  <input type=\"hidden\" name=\"tokens["),
                    GroupsPage.instance._display_(BoxesRunTime.boxToInteger(index)), GroupsPage.instance.format().raw("].product\" class=\"lictypes  "),
                    GroupsPage.instance._display_(JavaConversions$.MODULE$.asScalaSet((Set) JavaConversions$.MODULE$.mapAsScalaMap(formFunction.licenseTypesByProduct)
                    .apply(product)).map(new LicenseTypeClass(this), Set$.MODULE$.canBuildFrom()),
                    ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\" value=\""),
                    GroupsPage.instance._display_(product, ManifestFactory$.MODULE$.classType(Html.class)),
                    GroupsPage.instance.format()
                    .raw("\" />\n                  <div>\n                    <label class=\"checkbox\">\n                      <strong>\n                        "),
                    // True when the product only has a floating license
                    GroupsPage.instance._display_(TemplateMagic$.MODULE$.defining(BoxesRunTime.boxToBoolean(((Set) JavaConversions$.MODULE$.mapAsScalaMap(formFunction.licenseTypesByProduct)
                    .apply(product)).contains(LicenseType.LS_FLOATING)
                    && ((Set) JavaConversions$.MODULE$.mapAsScalaMap(formFunction.licenseTypesByProduct).apply(product)).size() == 1),
                    new EnableSeatsCheckbox(this, product, index)), ManifestFactory$.MODULE$.classType(Html.class)),
                    GroupsPage.instance.format().raw("\n                      "),
                    GroupsPage.instance.format()
                    .raw("</strong>\n                    </label>\n                  </div>\n                  <div class=\"controls\" style=\"padding-left:20px;\">\n                    <label class=\"checkbox\">\n                      <input type=\"checkbox\" name=\"tokens["),
                    GroupsPage.instance._display_(BoxesRunTime.boxToInteger(index)), GroupsPage.instance.format().raw("].restrictToken\" data-tokenid=\""),
                    GroupsPage.instance._display_(product, ManifestFactory$.MODULE$.classType(Html.class)),
                    GroupsPage.instance.format().raw("\" class=\"restrict-token lictypes  "),
                    GroupsPage.instance._display_(JavaConversions$.MODULE$.asScalaSet((Set) JavaConversions$.MODULE$.mapAsScalaMap(formFunction.licenseTypesByProduct)
                    .apply(product)).map(new RestrictLicenseTypeClass(this), Set$.MODULE$.canBuildFrom()),
                    ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\"\n                        "),
                    GroupsPage.instance._display_(JavaConversions$.MODULE$.mapAsScalaMap(formFunction.form.data())
                    .contains(new scala.collection.mutable.StringBuilder().append("tokens[")
                    .append(BoxesRunTime.boxToInteger(index)).append("].maxUsers").toString())
                    ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                    .raw("checked=\"checked\" ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT,
                    ManifestFactory$.MODULE$.classType(Html.class)),
                    GroupsPage.instance.format()
                    .raw(">\n                      Restrict number of users in this group to\n                    </label>\n                    "),
                    GroupsPage.instance._display_(input$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(formFunction.form.apply(new scala.collection.mutable.StringBuilder()
                    .append("tokens[").append(BoxesRunTime.boxToInteger(index)).append("].maxUsers")
                    .toString())),
                    Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol),
                    "")}), new MaxUsersInputRenderer(this, product), GroupsPage.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())),
                    GroupsPage.instance.format().raw("\n                  "),
                    GroupsPage.instance.format().raw("</div>\n                </div>\n              ")})),
                    ManifestFactory$.MODULE$.classType(Html.class));
        }
        // Null pairs end here; ProductEntryFilter removes them before the map reaches this
        // renderer.
        throw new MatchError(productAndIndex);
    }

    /**
     * Lets EnableSeatsCheckbox reach the form and license-type map this renderer was built with.
     */
    public GroupAddFormFunction getFormFunction() {
        return formFunction;
    }

    @Override
    public final Object apply(Object entry) {
        // Called for each zipped key; the element must be a Tuple2 whose second item is an
        // Integer.
        return render((Tuple2) entry);
    }

    public ProductEntryRenderer(GroupAddFormFunction formFunction) {
        super();
        // Throwing null raises a NullPointerException, so an entry renderer never holds a null
        // form function.
        if (formFunction == null) {
            throw null;
        }
        this.formFunction = formFunction;
    }
}
