/*
 * Builds the product detail screen from an inflated layout, two blocks and a controller. Both
 * blocks work on the same root view and set up their views first. The controller then gets the
 * main block as its delegate, the second block and the page data. Each block button gets the
 * matching controller listener, and the controller is started last.
 */
package com.obvofen.core.catalog.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.R;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.block.ProductBlock;
import com.obvofen.core.catalog.product.block.ProductMoreBlock;
import com.obvofen.core.catalog.product.controller.ProductController;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

public class ProductDetailFragment extends SimiFragment {

    public static ProductDetailFragment newInstance(SimiData data) {
        return withData(new ProductDetailFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        rootView = inflater.inflate(R.layout.core_fragment_product_detail, container, false);
        rootView.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        // Both blocks are given the same rootView, so they must be built after the layout is
        // inflated.
        ProductBlock block = new ProductBlock(rootView, getActivity());
        block.initView();
        ProductMoreBlock moreBlock = new ProductMoreBlock(rootView, getActivity());
        moreBlock.initView();
        moreBlock.dispatchEvent();
        ProductController controller = new ProductController();
        controller.setDelegate(block);
        controller.setMoreBlock(moreBlock);
        // The controller gets the same page data map that this fragment was opened with.
        controller.setData(mHashMapData);
        block.setOptionListener(controller.getOptionListener());
        block.setAddToCartListener(controller.getAddToCartListener());
        block.setMoreListener(controller.getMoreListener());
        block.setExtendPriceListener(controller.getExtendPriceListener());
        moreBlock.setListenerAddReview(controller.getReviewListener());
        moreBlock.setListenerMoreShare(controller.getShareListener());
        // Started only after every listener is attached, so its updates find both blocks ready.
        controller.onStart();
        return rootView;
    }
}
