/*
 * Options popup: one leader per option of the "product" entry, each stacked into a scroll page,
 * with the "callback" entry set on every leader before its view is built.
 */
package com.obvofen.core.catalog.product.option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.entity.ProductEntity;

public class ProductOptionFragment extends SimiFragment {

    public static ProductOptionFragment newInstance(SimiData data) {
        return withData(new ProductOptionFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout llOptions = createScrollPage();
        ProductEntity product = (ProductEntity) mHashMapData.get("product");
        for (LeaderOptionView leader : ProductOptionBuilder.createLeaders(product)) {
            // Set before createView, because leaders pass the callback on to the rows they create
            // there.
            leader.setCallBack((OptionCallBack) mHashMapData.get("callback"));
            llOptions.addView(leader.createView());
        }
        return rootView;
    }
}
