/*
 * Fetches one product by id. setProductID must come before the request, because the path is built
 * from it, and an unset id gives "products/null". The answer's "product" object becomes the
 * collection's only entity.
 */
package com.obvofen.core.catalog.product.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.catalog.product.entity.ProductEntity;

public class ProductDetailModel extends SimiModel {

    protected String mProductID;

    public void setProductID(String productID) {
        mProductID = productID;
    }

    @Override
    protected void setUrlAction() {
        mApi = "products/" + mProductID;
    }

    @Override
    protected void parseData() {
        collection.addEntity(new ProductEntity(mJSON.optJSONObject("product")));
    }
}
