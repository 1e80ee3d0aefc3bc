/*
 * Wraps the JSON of one option value, giving its id, price and checked flag; setChecked writes the
 * flag into that same JSON, so later reads see it.
 */
package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class ValueOptionEntity extends SimiEntity {

    public ValueOptionEntity(JSONObject json) {
        super(json);
    }

    public String getId() {
        return getData("id");
    }

    public float getPrice() {
        // A missing or non-numeric price reads as 0.
        return (float) mJSON.optDouble("price", 0);
    }

    public boolean isChecked() {
        return mJSON.optBoolean("is_checked");
    }

    public void setChecked(boolean checked) {
        setData("is_checked", checked);
    }
}
