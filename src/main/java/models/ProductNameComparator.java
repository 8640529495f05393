/*
 * Orders products by name through a null-safe comparison, in which a null name sorts before any
 * other name.
 */
package models;

import java.util.Comparator;

import org.apache.commons.lang3.ObjectUtils;

final class ProductNameComparator implements Comparator<Product> {

    public int compareByName(Product o1, Product o2) {
        return ObjectUtils.compare(o1.name(), o2.name());
    }

    @Override
    public int compare(Product o1, Product o2) {
        return compareByName(o1, o2);
    }
}
