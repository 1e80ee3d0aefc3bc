/*
 * One review of a product, read from its JSON: title, text, creation time, reviewer nickname and
 * the points given.
 */
package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class ProductReviewEntity extends SimiEntity {

    public ProductReviewEntity(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return getData("title");
    }

    public String getDetail() {
        return getData("detail");
    }

    public String getCreateAt() {
        return getData("created_at");
    }

    public String getNickname() {
        return getData("nickname");
    }

    public float getRatingPoints() {
        // Points default to 0 when missing.
        return (float) mJSON.optDouble("rating_points", 0);
    }
}
