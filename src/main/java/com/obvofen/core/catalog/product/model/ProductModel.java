package com.obvofen.core.catalog.product.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.catalog.product.entity.ProductEntity;

import org.json.JSONArray;

/**
 * Loads a page of products; callers add offset, limit, order, dir and filters. The answer's
 * "total", "orders" (sort choices) and "layers" (filters) stay in collection.getJSON().
 */
public class ProductModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        mApi = "products";
    }

    @Override
    protected void parseData() {
        JSONArray array = getArray("products");
        for (int i = 0; i < array.length(); i++) {
            collection.addEntity(new ProductEntity(array.optJSONObject(i)));
        }
    }
}
