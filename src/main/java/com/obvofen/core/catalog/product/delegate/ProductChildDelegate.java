/*
 * A product page exposes this one call so its image indicator can be refreshed.
 */
package com.obvofen.core.catalog.product.delegate;

public interface ProductChildDelegate {

    void updateViewPagerForIndicator();
}
