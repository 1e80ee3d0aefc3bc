/*
 * Pager adapter that makes one page per product id, in the order of the list it is given. Each new
 * page inflates a child block, ties it to the controller, keeps the block as the view's tag and
 * asks the controller to load that id into it. When the pager marks a page as primary, the adapter
 * reads the block back from the tag and hands it to the controller as the current page.
 */
package com.obvofen.core.catalog.product.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.R;
import com.obvofen.core.catalog.product.block.ProductChildBlock;
import com.obvofen.core.catalog.product.controller.ProductController;

import java.util.ArrayList;

public class ProductParentAdapter extends PagerAdapter {

    protected ArrayList<String> mListID;
    protected ProductController mController;

    public ProductParentAdapter(ArrayList<String> listID, ProductController controller) {
        mListID = listID;
        mController = controller;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(
                R.layout.core_product_child_page, container, false);
        ProductChildBlock block = new ProductChildBlock(view, container.getContext());
        block.setProductController(mController);
        block.initView();
        view.setTag(block);
        // The load starts before the page is added, and the controller draws the block when the
        // reply comes.
        mController.requestProduct(mListID.get(position), block);
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mController.setCurrentChild((ProductChildBlock) ((View) object).getTag());
    }

    @Override
    public int getCount() {
        return mListID.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
