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

    public float getPriceInclTax() {
        return (float) mJSON.optDouble("price_incl_tax", 0);
    }
}
