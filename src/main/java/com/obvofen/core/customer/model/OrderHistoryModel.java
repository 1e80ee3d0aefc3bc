/*
 * Requests the orders API and turns each element of the orders array into an OrderEntity in the
 * collection.
 */
package com.obvofen.core.customer.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.customer.entity.OrderEntity;

import org.json.JSONArray;

public class OrderHistoryModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        mApi = "orders";
    }

    @Override
    protected void parseData() {
        JSONArray array = getArray("orders");
        for (int i = 0; i < array.length(); i++) {
            collection.addEntity(new OrderEntity(array.optJSONObject(i)));
        }
    }
}
