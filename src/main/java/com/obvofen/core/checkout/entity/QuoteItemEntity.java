package com.obvofen.core.checkout.entity;

import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.product.entity.ProductEntity;

import org.json.JSONObject;

/**
 * An item of the cart or of an order; its "option" array lists the chosen options.
 */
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

    /**
     * The quantity in the cart.
     */
    public String getQuantity() {
        return getData("qty");
    }

    /**
     * The quantity of an order item.
     */
    public String getQuantityOrdered() {
        return getData("qty_ordered");
    }

    /**
     * The item's product, or null.
     */
    public ProductEntity getProduct() {
        JSONObject product = mJSON.optJSONObject("product");
        return product != null ? new ProductEntity(product) : null;
    }
}
