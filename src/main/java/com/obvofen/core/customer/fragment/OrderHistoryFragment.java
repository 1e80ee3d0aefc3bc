package com.obvofen.core.customer.fragment;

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
import com.obvofen.core.config.DataPreferences;
import com.obvofen.core.customer.entity.OrderEntity;
import com.obvofen.core.customer.model.OrderHistoryModel;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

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
                    OrderEntity order = (OrderEntity) entity;
                    addText(llOrders, "#" + order.getIncrementId() + "  " + order.getCreatedAt() + "\n"
                            + order.getStatus() + "  "
                            + StoreViewBaseEntity.getInstance().getPrice(order.getGrandTotal()));
                }
            }
        });
        model.addFilterDataParameter("customer_email", DataPreferences.getCustomerEmail());
        model.request();
        return rootView;
    }
}
