/*
 * Fetches categories with a GET to the categories path and adds one CategoryEntity per element of
 * the answer's categories array, in order.
 */
package com.obvofen.core.catalog.category.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.catalog.category.entity.CategoryEntity;

import org.json.JSONArray;

public class CategoryModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        mApi = "categories";
    }

    @Override
    protected void parseData() {
        JSONArray array = getArray("categories");
        for (int i = 0; i < array.length(); i++) {
            // A non-object element becomes an entity with null JSON, whose getData calls return
            // null.
            collection.addEntity(new CategoryEntity(array.optJSONObject(i)));
        }
    }
}
