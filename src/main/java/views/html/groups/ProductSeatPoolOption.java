/*
 * Renders select options for one pair of product and seat pool type, as a Scala function that a
 * collection map applies to each pair. An option for the product is rendered in every case. When
 * the shared UsersPage template's showAll() is true, its label gains "(all)" and a second option
 * follows, valued with a seatPool: prefix and labelled with the seat pool description and
 * "(standalone)". The constructor fixes the selected product and seat pool type, and each option
 * is compared with its own field, so both options of one pair can be marked selected together.
 */
package views.html.groups;

import java.util.Objects;

import models.Product;
import models.SeatPoolType;

import play.core.enhancers.PropertiesEnhancer;
import play.twirl.api.Html;

import scala.Predef$;
import scala.Serializable;
import scala.Tuple2;
import scala.collection.Seq$;
import scala.reflect.ManifestFactory$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

@PropertiesEnhancer.RewrittenAccessor
public final class ProductSeatPoolOption extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Compared with Objects.equals against each pair's product, so a null selection matches only a
     * null product.
     */
    private final Product selectedProduct;

    /**
     * Only consulted when showAll() is true, because the standalone option is not rendered
     * otherwise.
     */
    private final SeatPoolType selectedSeatPoolType;

    /**
     * Renders an option for the product and, when all options are shown, a second option
     * for its standalone seat pool. The matching option is marked as selected.
     */
    public final Html renderOption(Tuple2<Product, SeatPoolType> tuple) {
        UsersPage template = UsersPage.instance;
        // Thirteen slots: the product option fills indexes 0 through 10, the optional standalone
        // option goes in 11, and trailing whitespace in 12.
        Object[] parts = new Object[13];
        parts[0] = template.format().raw("\n                        ");
        parts[1] = template.format().raw("<option value=\"");
        // The product object itself is displayed as the option value, so the submitted value is
        // its escaped string form.
        parts[2] = template._display_(tuple._1(), ManifestFactory$.MODULE$.classType(Html.class));
        parts[3] = template.format().raw("\"\n                          ");
        // No leading space is added before selected here because the preceding raw text already
        // ends in whitespace.
        parts[4] = template._display_(Objects.equals(tuple._1(), selectedProduct)
                ? template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        template.format().raw("selected=\"\" ")})), ManifestFactory$.MODULE$.classType(Html.class))
                : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class));
        parts[5] = template.format().raw(">\n                          ");
        parts[6] = template._display_(tuple._1().getProductName());
        parts[7] = template.format().raw(" ");
        // The "(all)" label and the standalone option both depend on showAll(), which is read here
        // and again below.
        parts[8] = template._display_(template.showAll()
                ? template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                        template.format().raw("(all)")})), ManifestFactory$.MODULE$.classType(Html.class))
                : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class));
        parts[9] = template.format().raw("\n                        ");
        parts[10] = template.format().raw("</option>\n                        ");
        Object standaloneOption;
        // When showAll() is false, the whole second option is replaced by BoxedUnit.UNIT and
        // renders as empty output.
        if (template.showAll()) {
            Object[] standaloneParts = new Object[9];
            standaloneParts[0] = template.format().raw("\n                          ");
            standaloneParts[1] = template.format().raw("<option value=\"seatPool:");
            // The seat pool type's string form follows a seatPool: prefix, so seat pool values
            // differ in form from product values in the same list.
            standaloneParts[2] = template._display_(tuple._2(), ManifestFactory$.MODULE$.classType(Html.class));
            standaloneParts[3] = template.format().raw("\"\n                            ");
            standaloneParts[4] = template._display_(Objects.equals(tuple._2(), selectedSeatPoolType)
                    ? template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(new Object[]{
                            template.format().raw(" "),
                            template.format().raw("selected=\"\" ")})), ManifestFactory$.MODULE$.classType(Html.class))
                    : BoxedUnit.UNIT, ManifestFactory$.MODULE$.classType(Html.class));
            standaloneParts[5] = template.format().raw(">\n                            ");
            // With showAll() true, the pair must hold a non-null seat pool type, just as its
            // product must be non-null for the name above.
            standaloneParts[6] = template._display_(tuple._2().getDescription());
            standaloneParts[7] = template.format().raw(" ");
            standaloneParts[8] = template.format().raw("(standalone)\n                          </option>\n                        ");
            standaloneOption = template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(standaloneParts)),
                    ManifestFactory$.MODULE$.classType(Html.class));
        } else {
            standaloneOption = BoxedUnit.UNIT;
        }
        parts[11] = template._display_(standaloneOption, ManifestFactory$.MODULE$.classType(Html.class));
        parts[12] = template.format().raw("\n                      ");
        return template._display_(Seq$.MODULE$.apply(Predef$.MODULE$.genericWrapArray(parts)),
                ManifestFactory$.MODULE$.classType(Html.class));
    }

    @Override
    public final Object apply(Object tuple_) {
        // The cast to the pair type is unchecked, and a non-Tuple2 argument throws
        // ClassCastException.
        return renderOption((Tuple2<Product, SeatPoolType>) tuple_);
    }

    public ProductSeatPoolOption(Product selectedProduct, SeatPoolType selectedSeatPoolType) {
        this.selectedProduct = selectedProduct;
        this.selectedSeatPoolType = selectedSeatPoolType;
    }
}
