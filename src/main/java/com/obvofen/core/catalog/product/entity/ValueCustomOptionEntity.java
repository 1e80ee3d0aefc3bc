package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value of a custom option; a date or date_time option keeps the picked text in "value".
 */
public class ValueCustomOptionEntity extends SimiEntity {

    public ValueCustomOptionEntity(JSONObject json) {
        super(json);
    }

    public String getId() {
        return getData("id");
    }

    public String getTitle() {
        return getData("title");
    }

    public float getPrice() {
        return (float) mJSON.optDouble("price", 0);
    }

    public JSONObject getPriceInclTax() {
        return mJSON.optJSONObject("price_incl_tax");
    }

    public boolean isChecked() {
        return mJSON.optBoolean("is_checked");
    }

    public void setChecked(boolean checked) {
        try {
            mJSON.put("is_checked", checked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getValue() {
        return getData("value");
    }

    public void setValue(String value) {
        try {
            mJSON.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
