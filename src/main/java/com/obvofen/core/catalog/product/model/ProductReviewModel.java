/*
 * Loads reviews from the "reviews" endpoint and adds one ProductReviewEntity per element of the
 * answer's "reviews" array; AddReviewModel reuses this with POST.
 */
package com.obvofen.core.catalog.product.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.catalog.product.entity.ProductReviewEntity;

import org.json.JSONArray;

public class ProductReviewModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        mApi = "reviews";
    }

    @Override
    protected void parseData() {
        JSONArray array = getArray("reviews");
        for (int i = 0; i < array.length(); i++) {
            collection.addEntity(new ProductReviewEntity(array.optJSONObject(i)));
        }
    }
}
