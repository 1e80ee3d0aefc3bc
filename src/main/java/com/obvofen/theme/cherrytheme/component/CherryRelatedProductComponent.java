/*
 * Builds a horizontal strip of products related to a given product id, filled asynchronously.
 * createView inflates the titled layout, gives the list a horizontal linear layout manager and
 * immediately starts the request. The callbacks show the view with a new adapter when at least one
 * product comes back. They hide it for a null collection, an empty list or an error. Visibility
 * changes only inside those callbacks, so until the request answers the view keeps its layout's
 * initial state.
 */
package com.obvofen.theme.cherrytheme.component;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.base.delegate.ModelFailCallBack;
import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.base.network.error.SimiError;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.model.ProductModel;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.theme.cherrytheme.adapter.RelatedProductAdapter;

import java.util.ArrayList;

public class CherryRelatedProductComponent extends SimiComponent  {

    protected String mProductID;
    protected RecyclerView rcvRelatedProduct;

    public CherryRelatedProductComponent(String product_id) {
        mProductID = product_id;
    }

    @Override
    public View createView() {
        rootView = mInflater.inflate(
                R.layout.theme_cherry_component_related_products,
                null);
        rootView.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        TextView tvRelatedProducts = (TextView) rootView.findViewById(R.id.tv_relate_products);
        String relatedProduct = SimiTranslator.getInstance().translate("Related Products");
        tvRelatedProducts.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvRelatedProducts.setText(relatedProduct);

        rcvRelatedProduct = (RecyclerView) rootView.findViewById(R.id.rcv_related_products);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rcvRelatedProduct.setLayoutManager(manager);

        // Started only after rootView and rcvRelatedProduct are assigned, because both callbacks
        // use those fields.
        getRelatedProducts();
        return rootView;
    }

    protected void getRelatedProducts() {
        ProductModel mModel = new ProductModel();
        mModel.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                if(collection != null) {
                    ArrayList<SimiEntity> list = collection.getCollection();
                    if(list != null && list.size() > 0) {
                        rootView.setVisibility(View.VISIBLE);
                        ArrayList<ProductEntity> listRelatedProducts = new ArrayList<>();
                        for(SimiEntity entity : list) {
                            // Each entity is cast to ProductEntity; an entity of any other type in
                            // the result would throw ClassCastException here.
                            listRelatedProducts.add((ProductEntity)entity);
                        }
                        // A fresh adapter is built on each success, replacing any previous one on
                        // the list.
                        RelatedProductAdapter mAdapter = new RelatedProductAdapter(listRelatedProducts);
                        rcvRelatedProduct.setAdapter(mAdapter);
                    } else {
                        rootView.setVisibility(View.GONE);

                    }
                } else {
                    rootView.setVisibility(View.GONE);

                }
            }
        });
        mModel.setFailListener(new ModelFailCallBack() {
            @Override
            public void onErrorListener(SimiError error) {
                rootView.setVisibility(View.GONE);
            }
        });
        // Requests the first page only, with offset 0 and at most 15 items, filtered so that
        // related_to_id equals this component's product id; all values are sent as strings.
        mModel.addDataParameter("offset", "0");
        mModel.addDataParameter("limit", "15");
        mModel.addFilterDataParameter("related_to_id", mProductID);
        mModel.request();
    }
}
