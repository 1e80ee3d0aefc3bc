/*
 * Shows the review of the current cart. CartModel is requested, and once the answer arrives the
 * order summary and one row per card type are appended to the scrolling page. The page is returned
 * empty at first and filled in only from the success callback.
 */
package com.obvofen.core.checkout.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.checkout.adapter.CreditCardTypeAdapter;
import com.obvofen.core.checkout.component.OrderSummaryComponent;
import com.obvofen.core.checkout.entity.QuoteItemEntity;
import com.obvofen.core.checkout.model.CartModel;

import java.util.ArrayList;

public class ReviewOrderFragment extends SimiFragment {

    public static ReviewOrderFragment newInstance(SimiData data) {
        return withData(new ReviewOrderFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        final LinearLayout llReview = createScrollPage();
        final CartModel model = new CartModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                ArrayList<QuoteItemEntity> items = new ArrayList<>();
                for (SimiEntity entity : collection.getCollection()) {
                    items.add((QuoteItemEntity) entity);
                }
                // true marks this summary as a review. The same model object supplies the totals
                // and the card types from the response that filled the collection.
                llReview.addView(new OrderSummaryComponent(items, model.getTotals(), true).createView());
                CreditCardTypeAdapter adapter = new CreditCardTypeAdapter(model.getCardTypes(), getActivity());
                for (int i = 0; i < adapter.getCount(); i++) {
                    // The adapter's rows are added straight into the layout instead of a list
                    // view. null is passed as the recycled view, so each row is built new.
                    llReview.addView(adapter.getView(i, null, llReview));
                }
            }
        });
        // The success listener is set above, before this request goes out.
        model.request();
        return rootView;
    }
}
