package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A selection of a bundle option: qty items of one product at one price each.
 */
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

    /**
     * The tax-inclusive price, 0 when the server gives none.
     */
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
