package com.obvofen.core.catalog.product.delegate;

/**
 * A product page: it hands its image pager to the screen's indicator.
 */
public interface ProductChildDelegate {

    void updateViewPagerForIndicator();
}
