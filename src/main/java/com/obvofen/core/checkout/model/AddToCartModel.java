package com.obvofen.core.checkout.model;

/**
 * Adds a product to the cart: body product_id, qty and options (the product's option JSON with
 * the checked state). The answer is the cart, read as by CartModel.
 */
public class AddToCartModel extends CartModel {

    @Override
    protected void setUrlAction() {
        super.setUrlAction();
        mMethod = "POST";
    }
}
