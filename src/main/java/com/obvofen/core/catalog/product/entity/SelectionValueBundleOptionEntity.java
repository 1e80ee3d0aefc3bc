package com.obvofen.core.catalog.product.entity;

import org.json.JSONObject;

public class SelectionValueBundleOptionEntity extends ValueOptionEntity {

    public SelectionValueBundleOptionEntity(JSONObject json) {
        super(json);
    }

    public String getName() {
        return getData("name");
    }

    public int getQty() {
        return mJSON.optInt("qty");
    }

    /**
     * The price of one item: the tax-inclusive price when positive, otherwise the base price.
     */
    public float getUnitPrice() {
        float price = (float) mJSON.optDouble("price_incl_tax", 0);
        return price > 0 ? price : getPrice();
    }
}
