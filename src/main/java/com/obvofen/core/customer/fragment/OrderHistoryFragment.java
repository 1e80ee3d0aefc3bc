package com.obvofen.core.customer.fragment;

import android.os.Bundle;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;

public class OrderHistoryFragment extends SimiFragment {

    public static OrderHistoryFragment newInstance(SimiData data) {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
