/*
 * Lists a product's reviews under an Add Review button. The view is returned at once with an empty
 * list. ProductReviewModel is asked for the reviews filtered by the product id, and when the
 * answer arrives an adapter over the reviews is attached. The button opens the add-review popup
 * for the same product.
 */
package com.obvofen.core.catalog.product.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.product.adapter.ProductReviewAdapter;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.entity.ProductReviewEntity;
import com.obvofen.core.catalog.product.model.ProductReviewModel;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

import java.util.ArrayList;

public class ProductReviewFragment extends SimiFragment {

    public static ProductReviewFragment newInstance(SimiData data) {
        return withData(new ProductReviewFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        // Despite its key, this entry is the product itself, used for the button and for the
        // review filter.
        final ProductEntity product = (ProductEntity) mHashMapData.get("review");
        LinearLayout llReviews = new LinearLayout(getActivity());
        llReviews.setOrientation(LinearLayout.VERTICAL);
        llReviews.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        Button btnAddReview = new Button(getActivity());
        btnAddReview.setText(SimiTranslator.getInstance().translate("Add Review"));
        btnAddReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through open applies its guest check before any form is shown.
                ProductAddReviewFragment.open(product);
            }
        });
        llReviews.addView(btnAddReview);
        // Final so the success callback, which runs later, can attach the adapter to it.
        final RecyclerView rcvReviews = new RecyclerView(getActivity());
        rcvReviews.setLayoutManager(new LinearLayoutManager(getActivity()));
        llReviews.addView(rcvReviews);
        // The page is returned before the reviews load, so the list starts empty.
        rootView = llReviews;

        ProductReviewModel model = new ProductReviewModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                ArrayList<ProductReviewEntity> reviews = new ArrayList<>();
                // The cast holds because ProductReviewModel.parseData only adds
                // ProductReviewEntity objects.
                for (SimiEntity entity : collection.getCollection()) {
                    reviews.add((ProductReviewEntity) entity);
                }
                // A new adapter per answer; an empty answer leaves the list empty under the
                // button.
                rcvReviews.setAdapter(new ProductReviewAdapter(reviews));
            }
        });
        // A filter parameter, so only reviews of this product are requested.
        model.addFilterDataParameter("product_id", product.getID());
        model.request();
        return rootView;
    }
}
