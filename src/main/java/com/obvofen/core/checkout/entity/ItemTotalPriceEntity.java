/*
 * Wraps one total line read from JSON; listOf builds the whole list from a JSON array.
 */
package com.obvofen.core.checkout.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A total line (Subtotal, Shipping, ...); a custom field shows its value string as it is.
 */
public class ItemTotalPriceEntity extends SimiEntity {

    public ItemTotalPriceEntity(JSONObject json) {
        super(json);
    }

    /**
     * A null array gives an empty list rather than null, so callers can loop over the result at
     * once.
     */
    public static ArrayList<ItemTotalPriceEntity> listOf(JSONArray array) {
        ArrayList<ItemTotalPriceEntity> totals = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            totals.add(new ItemTotalPriceEntity(array.optJSONObject(i)));
        }
        return totals;
    }

    public String getTitle() {
        return getData("title");
    }

    public String getValue() {
        return getData("value");
    }

    public boolean isCustomField() {
        // A missing key reads as false.
        return mJSON.optBoolean("is_custom_field");
    }

    public String getValueString() {
        return getData("value_string");
    }
}
