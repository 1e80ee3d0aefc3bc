package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectionValueBundleOptionEntity extends SimiEntity {

    public SelectionValueBundleOptionEntity(JSONObject json) {
        super(json);
    }

    public String getId() {
        return getData("id");
    }

    public String getName() {
        return getData("name");
    }

    public int getQty() {
        return mJSON.optInt("qty");
    }

    public float getPrice() {
        return (float) mJSON.optDouble("price", 0);
    }

    public float getPriceInclTax() {
        return (float) mJSON.optDouble("price_incl_tax", 0);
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
