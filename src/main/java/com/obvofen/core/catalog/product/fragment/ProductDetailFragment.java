package com.obvofen.core.catalog.product.fragment;

import android.os.Bundle;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;

public class ProductDetailFragment extends SimiFragment {

    public static ProductDetailFragment newInstance(SimiData data) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
