/*
 * A custom option of a product, with its required flag and a list of values built from the JSON
 * once and cached.
 */
package com.obvofen.core.catalog.product.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class CustomOptionEntity extends SimiOptionEntity {

    protected ArrayList<ValueCustomOptionEntity> mValues;

    public CustomOptionEntity(JSONObject json) {
        super(json);
    }

    public boolean isRequired() {
        // A missing flag reads as false, so the option counts as optional.
        return mJSON.optBoolean("is_required");
    }

    public ArrayList<ValueCustomOptionEntity> getValues() {
        if (mValues == null) {
            mValues = new ArrayList<>();
            JSONArray array = mJSON.optJSONArray("values");
            for (int i = 0; array != null && i < array.length(); i++) {
                mValues.add(new ValueCustomOptionEntity(array.optJSONObject(i)));
            }
        }
        return mValues;
    }

    /**
     * Replaces the cached list and writes the same values back into the option's JSON, so the list
     * and the raw data agree.
     */
    public void setValues(ArrayList<ValueCustomOptionEntity> values) {
        mValues = values;
        JSONArray array = new JSONArray();
        for (ValueCustomOptionEntity value : values) {
            array.put(value.getJSONObject());
        }
        setData("values", array);
    }
}
