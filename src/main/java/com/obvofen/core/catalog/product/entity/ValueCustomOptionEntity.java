package com.obvofen.core.catalog.product.entity;

import org.json.JSONObject;

/**
 * A value of a custom option; a date or date_time option keeps the picked text in "value".
 */
public class ValueCustomOptionEntity extends ValueOptionEntity {

    public ValueCustomOptionEntity(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return getData("title");
    }

    public JSONObject getPriceInclTax() {
        return mJSON.optJSONObject("price_incl_tax");
    }

    public String getValue() {
        return getData("value");
    }

    public void setValue(String value) {
        setData("value", value);
    }
}
