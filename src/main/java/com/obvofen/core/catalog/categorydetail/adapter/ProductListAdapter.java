/*
 * Binds products to list or grid rows. Each row shows the name, price and first image in theme
 * colours, and a tap opens the product page with the ids of the whole list. The adapter reads the
 * list it was given directly, so the owner changes that list and calls notifyDataSetChanged to
 * refresh.
 */
package com.obvofen.core.catalog.categorydetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.common.SimiDrawImage;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductHolder> {

    protected ArrayList<ProductEntity> mProducts;
    protected boolean isList;

    public ProductListAdapter(ArrayList<ProductEntity> products, boolean isList) {
        mProducts = products;
        this.isList = isList;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.core_adapter_product_list_item, parent, false);
        ((LinearLayout) view).setOrientation(isList ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        ProductEntity product = mProducts.get(position);
        holder.tvName.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        holder.tvName.setText(product.getName());
        // The theme's price colour value goes through getColor before use; the name colour is used
        // as given.
        holder.tvPrice.setTextColor(AppConfigThemeEntity.getInstance().getColor(
                AppConfigThemeEntity.getInstance().getPriceColor()));
        holder.tvPrice.setText(StoreViewBaseEntity.getInstance().getPrice(product.getPrice()));
        // A product without images leaves the image view as it is.
        if (product.getImages().size() > 0) {
            new SimiDrawImage().drawImage(holder.imgProduct, product.getImages().get(0).getUrl());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are collected at tap time from the current list, so the detail page can page
                // through every product shown; position picks which one opens.
                ArrayList<String> ids = new ArrayList<>();
                for (ProductEntity product : mProducts) {
                    ids.add(product.getID());
                }
                SimiManager.getInstance().openProductDetail(ids, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {

        protected ImageView imgProduct;
        protected TextView tvName;
        protected TextView tvPrice;

        public ProductHolder(View itemView) {
            super(itemView);
            imgProduct = (ImageView) itemView.findViewById(R.id.img_product);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
