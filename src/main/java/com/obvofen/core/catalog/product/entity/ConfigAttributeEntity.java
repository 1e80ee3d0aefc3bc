package com.obvofen.core.catalog.product.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An attribute of a configurable product (such as color or size) with its values.
 */
public class ConfigAttributeEntity extends SimiOptionEntity {

    protected ArrayList<ValueAttributeConfigOptionEntity> mValues;

    public ConfigAttributeEntity(JSONObject json) {
        super(json);
    }

    /**
     * The values, built once, so checked state kept in them stays.
     */
    public ArrayList<ValueAttributeConfigOptionEntity> getValues() {
        if (mValues == null) {
            mValues = new ArrayList<>();
            JSONArray array = mJSON.optJSONArray("values");
            for (int i = 0; array != null && i < array.length(); i++) {
                mValues.add(new ValueAttributeConfigOptionEntity(array.optJSONObject(i)));
            }
        }
        return mValues;
    }
}
