/*
 * A configurable attribute of a product. Its "values" array becomes value entities on first access
 * and is then kept, so later calls return the same list and the same objects.
 */
package com.obvofen.core.catalog.product.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ConfigAttributeEntity extends SimiOptionEntity {

    protected ArrayList<ValueAttributeConfigOptionEntity> mValues;

    public ConfigAttributeEntity(JSONObject json) {
        super(json);
    }

    public ArrayList<ValueAttributeConfigOptionEntity> getValues() {
        if (mValues == null) {
            mValues = new ArrayList<>();
            JSONArray array = mJSON.optJSONArray("values");
            // A missing array gives an empty list, not null.
            for (int i = 0; array != null && i < array.length(); i++) {
                mValues.add(new ValueAttributeConfigOptionEntity(array.optJSONObject(i)));
            }
        }
        return mValues;
    }
}
