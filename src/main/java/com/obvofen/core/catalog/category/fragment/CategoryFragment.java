package com.obvofen.core.catalog.category.fragment;

import android.os.Bundle;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;

public class CategoryFragment extends SimiFragment {

    public static CategoryFragment newInstance(SimiData data) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
