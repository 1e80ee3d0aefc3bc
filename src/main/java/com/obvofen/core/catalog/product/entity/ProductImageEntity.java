/*
 * One product image: its URL and the position used to order images, with a missing position read
 * as 0.
 */
package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class ProductImageEntity extends SimiEntity implements Comparable<ProductImageEntity> {

    public ProductImageEntity(JSONObject json) {
        super(json);
    }

    public String getUrl() {
        return getData("url");
    }

    public int getPosition() {
        return mJSON.optInt("position");
    }

    @Override
    public int compareTo(ProductImageEntity other) {
        // Integer.compare avoids the overflow that subtracting two positions could give.
        return Integer.compare(getPosition(), other.getPosition());
    }
}
