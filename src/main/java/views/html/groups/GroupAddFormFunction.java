/*
 * Produces the add-group form body as a zero-argument function. The body holds form errors, a
 * required group-name field, a license-type control, a Create button, and a collapsible advanced
 * fieldset with a subnet restriction and one entry per product. The form and licenseTypesByProduct
 * fields are public because ProductEntryRenderer and EnableSeatsCheckbox read them back through
 * this object. Rendering walks the map's keys with their indexes, filters them with
 * ProductEntryFilter and turns each into markup with ProductEntryRenderer. State is fixed at
 * construction; render only reads it.
 */
package views.html.groups;

import java.util.Map;

import play.core.enhancers.PropertiesEnhancer;
import play.core.j.PlayMagicForJava$;
import play.data.Form;
import play.mvc.Http;
import play.twirl.api.Html;

import scala.Predef;
import scala.Predef$;
import scala.Serializable;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.collection.Iterable$;
import scala.collection.JavaConversions$;
import scala.collection.MapLike;
import scala.collection.Seq$;
import scala.collection.TraversableLike;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import views.html.common.FormErrors;
import views.html.helper.inputText$;

/**
 * Renders the body of the add-group form: name, license type, subnet restriction and per-product tokens.
 */
@PropertiesEnhancer.RewrittenAccessor
public final class GroupAddFormFunction extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Its data map drives every checked and opened decision below; these tests look only at
     * whether a key is present, not at its value.
     */
    public final Form form;
    /**
     * Both flags are unboxed in render, so neither may be null. When they are equal, whether both
     * true or both false, the user gets the select rather than a hidden value.
     */
    private final Boolean floatingOnly;
    private final Boolean managedOnly;
    /**
     * Keys are the products listed in the advanced section, values their license types. The
     * product renderers cast each value to java.util.Set, so every value must be a Set.
     */
    public final Map licenseTypesByProduct;
    /**
     * Attribute names passed to the Play input helpers. _label set to an empty string gives a
     * field an empty label, and disabled marks the subnet input inactive.
     */
    private static Symbol placeholderSymbol = Symbol$.MODULE$.apply("placeholder");
    private static Symbol labelSymbol = Symbol$.MODULE$.apply("_label");
    private static Symbol requiredSymbol = Symbol$.MODULE$.apply("required");
    private static Symbol classSymbol = Symbol$.MODULE$.apply("class");
    private static Symbol disabledSymbol = Symbol$.MODULE$.apply("disabled");

    /**
     * Builds the whole body with GroupsPage helpers: values passed to _display_ are escaped, while
     * format().raw pieces go in as written. It reads the flash scope, so it needs a current Play
     * request context. The fieldset gets the opened class when the data holds a top-level maxUsers
     * or subnetMask key or the form has any error. For example, a first visit with empty data and
     * no errors leaves it collapsed.
     */
    public final Html render() {
        // A subnetMask key also checks restrictSubnet and renders the subnet input enabled;
        // without it, the input carries disabled, and browsers omit disabled fields from a
        // submission. The flash value under new-group-product-errors appears in an alert only when
        // that key exists. Products follow the map's iteration order, indexed 0, 1, 2. With two
        // keys, the second key's fields are tokens[1].product, tokens[1].active and
        // tokens[1].maxUsers.
        return GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n        "), GroupsPage.instance._display_(FormErrors.render(form)), GroupsPage.instance.format().raw("\n        "),
                GroupsPage.instance.format().raw("<div class=\"control-group\">\n          <div class=\"controls\">\n            "),
                GroupsPage.instance._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("name")),
                Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(placeholderSymbol),
                "Group Name"), Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol), ""),
                Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(requiredSymbol), "true"),
                Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(classSymbol), "input-xlarge")}),
                GroupsPage.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), GroupsPage.instance.format().raw("\n            "),
                // Only managed allowed -> fixed "1", only floating allowed -> fixed "0", otherwise let the user choose
                GroupsPage.instance._display_(Predef$.MODULE$.Boolean2boolean(managedOnly) && !Predef$.MODULE$.Boolean2boolean(floatingOnly)
                ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n                 "),
                GroupsPage.instance.format()
                .raw("<input type=\"hidden\" name=\"licenseType\" id=\"licenseType\" value=\"1\" />\n            ")})),
                ManifestFactory$.MODULE$.classType(Html.class))
                : GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n              "),
                GroupsPage.instance._display_(Predef$.MODULE$.Boolean2boolean(floatingOnly) && !Predef$.MODULE$.Boolean2boolean(managedOnly)
                ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n                 "),
                GroupsPage.instance.format()
                .raw("<input type=\"hidden\" name=\"licenseType\" id=\"licenseType\" value=\"0\" />\n              ")})),
                ManifestFactory$.MODULE$.classType(Html.class))
                : GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n                "),
                GroupsPage.instance.format()
                .raw("<select name=\"licenseType\" id=\"licenseType\" required=\"true\">\n                  <option value=\"1\">managed</option>\n                  <option value=\"0\">floating</option>\n                </select>\n              ")})),
                ManifestFactory$.MODULE$.classType(Html.class))), GroupsPage.instance.format().raw("\n            ")})),
                ManifestFactory$.MODULE$.classType(Html.class))), GroupsPage.instance.format().raw("\n\n            "),
                GroupsPage.instance.format()
                .raw("<button class=\"btn btn-primary\" name=\"submitButton\" value=\"submit\" type=\"submit\"><i class=\"icon-plus\"></i> Create</button>\n          </div>\n        </div>\n\n        <div class=\"row\">\n          <fieldset style=\"padding-top: 0;\"\n            class=\"span5 boxed toggle-scope "),
                // Advanced options start opened when they were used or the form has errors
                GroupsPage.instance._display_(!JavaConversions$.MODULE$.mapAsScalaMap(form.data()).contains("maxUsers")
                && !JavaConversions$.MODULE$.mapAsScalaMap(form.data()).contains("subnetMask")
                && form.errors().size() <= 0 ? BoxedUnit.UNIT
                : GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("opened")})), ManifestFactory$.MODULE$.classType(Html.class)),
                ManifestFactory$.MODULE$.classType(Html.class)),
                GroupsPage.instance.format()
                .raw("\">\n\n            <legend>\n              <button class=\"act act-primary opener\" type=\"button\"><i class=\"icon-caret-right x-big\"></i> Advanced Options</button>\n              <button class=\"act act-primary closer\" type=\"button\"><i class=\"icon-caret-down x-big\"></i> Advanced Options</button>\n            </legend>\n\n            <div class=\"toggleable\">\n              <div class=\"control-group\">\n                <div class=\"controls\" style=\"margin-bottom: 10px\">\n                  <label class=\"checkbox\">\n                    <input type=\"checkbox\" name=\"restrictSubnet\" class=\"restrict-subnet\" "),
                GroupsPage.instance._display_(JavaConversions$.MODULE$.mapAsScalaMap(form.data()).contains("subnetMask")
                ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("checked=\"checked\" ")})), ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT,
                ManifestFactory$.MODULE$.classType(Html.class)),
                GroupsPage.instance.format()
                .raw(">\n                    Restrict this group to users within this network subnet:\n                  </label>\n                </div>\n                <div class=\"controls\">\n                  "),
                GroupsPage.instance._display_(JavaConversions$.MODULE$.mapAsScalaMap(form.data()).contains("subnetMask")
                ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n                    "),
                GroupsPage.instance._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("subnetMask")),
                Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol),
                ""), Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(requiredSymbol), "true")}),
                GroupsPage.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), GroupsPage.instance.format().raw("\n                  ")})),
                ManifestFactory$.MODULE$.classType(Html.class))
                : GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n                    "),
                GroupsPage.instance._display_(inputText$.MODULE$.apply(PlayMagicForJava$.MODULE$.javaFieldtoScalaField(form.apply("subnetMask")),
                Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(labelSymbol),
                ""), Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(requiredSymbol), "true"),
                Predef.ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(disabledSymbol), "disabled")}),
                GroupsPage.instance.fieldConstructor(), PlayMagicForJava$.MODULE$.implicitJavaLang())), GroupsPage.instance.format().raw("\n                  ")})),
                ManifestFactory$.MODULE$.classType(Html.class))), GroupsPage.instance.format().raw("\n                  "),
                GroupsPage.instance.format()
                .raw("<span class=\"help-inline\"> Ex. 192.168.1.1/18</span>\n                </div>\n              </div>\n\n              "),
                GroupsPage.instance._display_(JavaConversions$.MODULE$.mapAsScalaMap(Http.Context.Implicit.flash())
                .contains("new-group-product-errors")
                ? GroupsPage.instance._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{GroupsPage.instance.format()
                .raw("\n                "),
                GroupsPage.instance.format()
                .raw("<div id=\"new-group-product-errors\">\n                    <div class=\"alert alert-error\">\n                      "),
                GroupsPage.instance._display_(Http.Context.Implicit.flash().get("new-group-product-errors")),
                GroupsPage.instance.format().raw("\n                    "),
                GroupsPage.instance.format().raw("</div>\n                </div>\n              ")})),
                ManifestFactory$.MODULE$.classType(Html.class)) : BoxedUnit.UNIT,
                ManifestFactory$.MODULE$.classType(Html.class)), GroupsPage.instance.format().raw("\n\n              "),
                GroupsPage.instance.format().raw("<div class=\"control-group\">\n              "),
                // One entry per product, rendered with its index
                GroupsPage.instance._display_(((TraversableLike) ((MapLike) JavaConversions$.MODULE$.mapAsScalaMap(licenseTypesByProduct)).keys()
                .zipWithIndex(Iterable$.MODULE$.canBuildFrom())).withFilter(new ProductEntryFilter(this))
                .map(new ProductEntryRenderer(this), Iterable$.MODULE$.canBuildFrom()), ManifestFactory$.MODULE$.classType(Html.class)),
                GroupsPage.instance.format().raw("\n              "),
                GroupsPage.instance.format().raw("</div>\n            </div>\n\n          </fieldset>\n        </div>\n      ")})),
                ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply() {
        // Delegates to render, so each call rebuilds the markup from the current form state.
        return render();
    }

    /**
     * Stores the arguments as given, without null checks. A null floatingOnly or managedOnly fails
     * only when render unboxes it.
     */
    public GroupAddFormFunction(Form form, Boolean floatingOnly, Boolean managedOnly, Map licenseTypesByProduct) {
        super();
        // The form is kept by reference and read again by the product renderers during render, so
        // changes to it before render show up in the output.
        this.form = form;
        this.floatingOnly = floatingOnly;
        this.managedOnly = managedOnly;
        this.licenseTypesByProduct = licenseTypesByProduct;
    }
}
