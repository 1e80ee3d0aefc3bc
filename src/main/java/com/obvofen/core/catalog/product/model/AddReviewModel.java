package com.obvofen.core.catalog.product.model;

/**
 * Posts a review: body product_id, nickname, title, detail and ratings {rate_id: points}. The
 * collection holds the new review.
 */
public class AddReviewModel extends ProductReviewModel {

    @Override
    protected void setUrlAction() {
        super.setUrlAction();
        mMethod = "POST";
    }
}
