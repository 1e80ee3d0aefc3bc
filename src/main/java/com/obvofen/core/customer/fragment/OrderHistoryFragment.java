package com.obvofen.core.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.common.Utils;
import com.obvofen.core.config.DataPreferences;
import com.obvofen.core.customer.entity.OrderEntity;
import com.obvofen.core.customer.model.OrderHistoryModel;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

/**
 * Lists the signed-in customer's orders.
 */
public class OrderHistoryFragment extends SimiFragment {

    protected LinearLayout llOrders;

    public static OrderHistoryFragment newInstance(SimiData data) {
        return withData(new OrderHistoryFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        llOrders = new LinearLayout(getActivity());
        llOrders.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        scrollView.addView(llOrders);
        rootView = scrollView;

        OrderHistoryModel model = new OrderHistoryModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                for (SimiEntity entity : collection.getCollection()) {
                    OrderEntity order = (OrderEntity) entity;
                    TextView tvOrder = new TextView(getActivity());
                    int padding = Utils.toPixel(16);
                    tvOrder.setPadding(padding, padding, padding, 0);
                    tvOrder.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
                    tvOrder.setText("#" + order.getIncrementId() + "  " + order.getCreatedAt() + "\n"
                            + order.getStatus() + "  "
                            + StoreViewBaseEntity.getInstance().getPrice(order.getGrandTotal()));
                    llOrders.addView(tvOrder);
                }
            }
        });
        model.addFilterDataParameter("customer_email", DataPreferences.getCustomerEmail());
        model.request();
        return rootView;
    }
}
