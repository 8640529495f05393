package models;

import com.avaje.ebean.annotation.EnumValue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Seat pools of the licenses: one standalone pool per product plus the shared RebelSuite pool,
 * which serves every product. Stored by constant name.
 */
public enum SeatPoolType {
    @EnumValue("JRebel") JRebel("JRebel"),
    @EnumValue("XRebel") XRebel("XRebel"),
    @EnumValue("RebelSuite") RebelSuite("RebelSuite"),
    @EnumValue("JRebelForAndroid") JRebelForAndroid("JRebel for Android");

    private final String description;

    private SeatPoolType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The products whose seats come from this pool.
     */
    public Collection<Product> getProducts() {
        if (this == RebelSuite) {
            return Arrays.asList(Product.values());
        }
        return Collections.singletonList(Product.valueOf(name()));
    }

    /**
     * The pool of the same name as the product.
     */
    public static SeatPoolType getStandalonePool(Product product) {
        return valueOf(product.name());
    }
}
