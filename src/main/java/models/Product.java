package models;

import com.avaje.ebean.annotation.EnumValue;

/**
 * Products served by the license server. Stored by constant name; the declaration order is the
 * natural order the charts use to pick their default product.
 */
public enum Product {
    @EnumValue("JRebel") JRebel("JRebel", "jrebel", "JR"),
    @EnumValue("XRebel") XRebel("XRebel", "xrebel", "XR"),
    @EnumValue("JRebelForAndroid") JRebelForAndroid("JRebel for Android", "jrebel-android", "JRA");

    private final String productName;
    private final String urlName;
    private final String shortName;

    private Product(String productName, String urlName, String shortName) {
        this.productName = productName;
        this.urlName = urlName;
        this.shortName = shortName;
    }

    public String getProductName() {
        return productName;
    }

    public String getUrlName() {
        return urlName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Whether redeploy statistics (time saved) are collected for the product.
     */
    public boolean supportsTimeSaved() {
        return this == JRebel || this == JRebelForAndroid;
    }

    /**
     * @return the product with that URL name, or null
     */
    public static Product getProductForUrlName(String urlName) {
        for (Product product : values()) {
            if (product.urlName.equals(urlName)) {
                return product;
            }
        }
        return null;
    }
}
