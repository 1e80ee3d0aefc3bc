/*
 * Wraps one order from the order history: its plain string fields, plus its item lines and total
 * lines. Each getter builds a new list from the JSON on every call.
 */
package com.obvofen.core.customer.entity;

import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.checkout.entity.ItemTotalPriceEntity;
import com.obvofen.core.checkout.entity.QuoteItemEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class OrderEntity extends SimiEntity {

    public OrderEntity(JSONObject json) {
        super(json);
    }

    public String getID() {
        return getData("entity_id");
    }

    public String getIncrementId() {
        return getData("increment_id");
    }

    public String getCreatedAt() {
        return getData("created_at");
    }

    public String getStatus() {
        return getData("status");
    }

    public String getGrandTotal() {
        return getData("grand_total");
    }

    public ArrayList<QuoteItemEntity> getItems() {
        ArrayList<QuoteItemEntity> items = new ArrayList<>();
        // A missing items array gives an empty list.
        JSONArray array = mJSON.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new QuoteItemEntity(array.optJSONObject(i)));
        }
        return items;
    }

    public ArrayList<ItemTotalPriceEntity> getTotals() {
        // listOf returns an empty list when there is no total array.
        return ItemTotalPriceEntity.listOf(mJSON.optJSONArray("total"));
    }
}
