/*
 * Exposes the fields of a cart or order line as strings taken straight from its JSON, and builds a
 * ProductEntity from the nested product object.
 */
package com.obvofen.core.checkout.entity;

import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.product.entity.ProductEntity;

import org.json.JSONObject;

public class QuoteItemEntity extends SimiEntity {

    public QuoteItemEntity(JSONObject json) {
        super(json);
    }

    public String getName() {
        return getData("name");
    }

    public String getPrice() {
        return getData("price");
    }

    public String getImage() {
        return getData("image");
    }

    public String getQuantity() {
        return getData("qty");
    }

    public String getQuantityOrdered() {
        return getData("qty_ordered");
    }

    public ProductEntity getProduct() {
        JSONObject product = mJSON.optJSONObject("product");
        // Returns null when the line has no product object, so callers must check for null.
        return product != null ? new ProductEntity(product) : null;
    }
}
