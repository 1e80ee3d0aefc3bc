package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ValueAttributeConfigOptionEntity extends SimiEntity {

    public ValueAttributeConfigOptionEntity(JSONObject json) {
        super(json);
    }

    public String getId() {
        return getData("id");
    }

    public String getLabel() {
        return getData("label");
    }

    public float getPrice() {
        return (float) mJSON.optDouble("price", 0);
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
}
