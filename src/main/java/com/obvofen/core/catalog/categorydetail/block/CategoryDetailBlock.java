/*
 * Drives the category-detail screen: finds the title, the mode, sort and filter buttons and the
 * product list in a given view, and shows products as a list or a grid. initView must run first,
 * since every other method uses the views it finds. drawView replaces the product list in place
 * and refreshes the adapter, which holds that same list. The listener setters only attach handlers
 * and leave the actions to the caller.
 */
package com.obvofen.core.catalog.categorydetail.block;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.categorydetail.adapter.ProductListAdapter;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewCatalogEntity;

import java.util.ArrayList;

public class CategoryDetailBlock extends SimiBlock {

    protected TextView tvTitle;
    protected Button btnMode;
    protected Button btnSort;
    protected Button btnFilter;
    protected RecyclerView rcvProducts;
    protected ArrayList<ProductEntity> mProducts = new ArrayList<>();

    public CategoryDetailBlock(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        mView.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        tvTitle.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        btnMode = (Button) mView.findViewById(R.id.btn_mode);
        btnSort = (Button) mView.findViewById(R.id.btn_sort);
        btnSort.setText(SimiTranslator.getInstance().translate("Sort"));
        btnFilter = (Button) mView.findViewById(R.id.btn_filter);
        btnFilter.setText(SimiTranslator.getInstance().translate("Filter"));
        rcvProducts = (RecyclerView) mView.findViewById(R.id.rcv_products);
        // Sets up the adapter here so drawView, called later, has one to notify.
        showProducts();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void drawView(SimiCollection collection) {
        mProducts.clear();
        for (SimiEntity entity : collection.getCollection()) {
            // Every entity must be a ProductEntity; any other type throws ClassCastException.
            mProducts.add((ProductEntity) entity);
        }
        rcvProducts.getAdapter().notifyDataSetChanged();
    }

    public void showProducts() {
        boolean isList = StoreViewCatalogEntity.getInstance().isListType();
        // The button names the mode it would switch to: Grid while showing a list, List while
        // showing a grid.
        btnMode.setText(SimiTranslator.getInstance().translate(isList ? "Grid" : "List"));
        // List mode is one column; grid mode uses two columns.
        rcvProducts.setLayoutManager(isList ? new LinearLayoutManager(mContext)
                : new GridLayoutManager(mContext, 2));
        // Calling this again after the mode setting changes rebuilds the layout manager and
        // adapter over the same product list.
        rcvProducts.setAdapter(new ProductListAdapter(mProducts, isList));
    }

    public void setModeListener(View.OnClickListener listener) {
        btnMode.setOnClickListener(listener);
    }

    public void setSortListener(View.OnClickListener listener) {
        btnSort.setOnClickListener(listener);
    }

    public void setFilterListener(View.OnClickListener listener) {
        btnFilter.setOnClickListener(listener);
    }

    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        // Adds rather than replaces, so each call stacks another scroll listener.
        rcvProducts.addOnScrollListener(listener);
    }
}
