/*
 * Reuses the core product list adapter for related products, passing false as its second
 * constructor argument, and makes every row it creates wrap its content width instead of keeping
 * the width of the inflated layout.
 */
package com.obvofen.theme.cherrytheme.adapter;

import android.view.ViewGroup;

import com.obvofen.core.catalog.categorydetail.adapter.ProductListAdapter;
import com.obvofen.core.catalog.product.entity.ProductEntity;

import java.util.ArrayList;

public class RelatedProductAdapter extends ProductListAdapter {

    public RelatedProductAdapter(ArrayList<ProductEntity> products) {
        super(products, false);
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductHolder holder = super.onCreateViewHolder(parent, viewType);
        // Edits the params of the row that super just inflated, so the row must already have
        // layout params here.
        holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return holder;
    }
}
