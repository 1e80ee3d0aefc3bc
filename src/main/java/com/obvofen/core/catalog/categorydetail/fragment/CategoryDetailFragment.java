/*
 * Shows a category's detail screen by pairing a CategoryDetailBlock, which owns the views, with a
 * CategoryDetailController, which owns the data and acts on the block as its delegate. The
 * fragment is built through newInstance with its payload as an argument. Each onCreateView
 * inflates a fresh layout and block, then either starts a new controller or re-attaches the kept
 * one, and finally hands the controller's mode, filter, sort and scroll listeners to the block.
 * Destroying the fragment clears the shared category ID in DataLocal.
 */
package com.obvofen.core.catalog.categorydetail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.R;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.categorydetail.block.CategoryDetailBlock;
import com.obvofen.core.catalog.categorydetail.controller.CategoryDetailController;
import com.obvofen.core.common.DataLocal;
import com.obvofen.core.splash.entity.StoreViewCatalogEntity;

public class CategoryDetailFragment extends SimiFragment {

    protected CategoryDetailBlock mBlock;
    protected CategoryDetailController mController;

    public static CategoryDetailFragment newInstance(SimiData data) {
        CategoryDetailFragment fragment = new CategoryDetailFragment();
        Bundle bundle = new Bundle();
        // The payload goes into the arguments Bundle under the key "data", which the framework
        // keeps when it re-creates the fragment.
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        rootView = inflater.inflate(R.layout.core_fragment_category_detail, null);
        Context context = getActivity();
        // On tablets the shared StoreViewCatalogEntity singleton is switched out of list type
        // before the block is built and drawn.
        if (DataLocal.isTablet) {
            StoreViewCatalogEntity.getInstance()
                    .setListType(false);
        }
        mBlock = new CategoryDetailBlock(rootView, context);
        mBlock.initView();
        // The controller outlives a rebuilt view. On later passes it is pointed at the new block
        // and resumed rather than given data and started again, so setData runs only on the first
        // pass.
        if (mController == null) {
            mController = new CategoryDetailController();
            mController.setDelegate(mBlock);
            mController.setData(mHashMapData);
            mController.onStart();
        } else {
            mController.setDelegate(mBlock);
            mController.onResume();
        }
        // The block is new on every pass, so the listeners are wired again each time, after the
        // controller has been started or resumed.
        mBlock.setModeListener(mController.getModeListener());
        mBlock.setFilterListener(mController.getFilterListener());
        mBlock.setSortListener(mController.getSortListener());
        mBlock.setScrollListener(mController.getScrollListener());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataLocal.categoryID = "";
    }
}
