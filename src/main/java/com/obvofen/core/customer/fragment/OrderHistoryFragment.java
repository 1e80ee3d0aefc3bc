/*
 * Lists the signed-in customer's orders. OrderHistoryModel is asked for orders filtered by the
 * stored email, and on success one text row per order is added with its number, date, status and
 * formatted grand total. Tapping a row opens OrderDetailFragment with that same OrderEntity, so
 * the detail page needs no further request.
 */
package com.obvofen.core.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.config.DataPreferences;
import com.obvofen.core.customer.entity.OrderEntity;
import com.obvofen.core.customer.model.OrderHistoryModel;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

import java.util.HashMap;

public class OrderHistoryFragment extends SimiFragment {

    public static OrderHistoryFragment newInstance(SimiData data) {
        return withData(new OrderHistoryFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        final LinearLayout llOrders = createScrollPage();
        OrderHistoryModel model = new OrderHistoryModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                for (SimiEntity entity : collection.getCollection()) {
                    // Declared final so that each row's click listener captures its own order.
                    final OrderEntity order = (OrderEntity) entity;
                    TextView tvOrder = addText(llOrders, "#" + order.getIncrementId() + "  " + order.getCreatedAt() + "\n"
                            + order.getStatus() + "  "
                            + StoreViewBaseEntity.getInstance().getPrice(order.getGrandTotal()));
                    tvOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hmData = new HashMap<>();
                            hmData.put("order", order);
                            SimiManager.getInstance().replaceFragment(OrderDetailFragment.newInstance(new SimiData(hmData)));
                        }
                    });
                }
            }
        });
        // The filter is added before request so it goes out with the call; the email is null when
        // no one is signed in.
        model.addFilterDataParameter("customer_email", DataPreferences.getCustomerEmail());
        model.request();
        return rootView;
    }
}
