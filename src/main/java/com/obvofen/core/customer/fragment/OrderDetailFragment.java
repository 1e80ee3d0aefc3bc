/*
 * Shows one order's items and totals through OrderSummaryComponent. The OrderEntity is taken from
 * the data passed under the key order.
 */
package com.obvofen.core.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.checkout.component.OrderSummaryComponent;
import com.obvofen.core.customer.entity.OrderEntity;

public class OrderDetailFragment extends SimiFragment {

    public static OrderDetailFragment newInstance(SimiData data) {
        return withData(new OrderDetailFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        OrderEntity order = (OrderEntity) mHashMapData.get("order");
        // false marks the summary as not a review. If there is no order entry, this line fails at
        // getItems.
        createScrollPage().addView(new OrderSummaryComponent(order.getItems(), order.getTotals(), false).createView());
        return rootView;
    }
}
