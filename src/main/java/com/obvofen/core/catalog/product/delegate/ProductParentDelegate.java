/*
 * The calls ProductController makes on the product screen: drawing the product, showing or hiding
 * the bars, installing the pager adapter at a start page, passing the indicator's pager, and
 * supplying the price view, its extend button and the back-key listener.
 */
package com.obvofen.core.catalog.product.delegate;

import android.view.View;

import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.catalog.product.adapter.ProductParentAdapter;
import com.obvofen.core.style.VerticalViewPager2;

public interface ProductParentDelegate {

    void drawView(SimiCollection collection);

    void updateStateTopBottom(boolean isFullscreen);

    void updateAdapter(ProductParentAdapter adapter, int curPos);

    void updateViewPagerForIndicator(VerticalViewPager2 view);

    void updatePrice(View viewPrice);

    void showExtendPrice(boolean isShow);

    void setListenerBack(View.OnKeyListener listenerBack);
}
