package com.obvofen.core.customer.fragment;

import com.obvofen.core.base.fragment.SimiFragment;

public class MyAccountFragment extends SimiFragment {

    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }
}
