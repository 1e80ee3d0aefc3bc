package com.obvofen.core.checkout.fragment;

import android.os.Bundle;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;

public class ReviewOrderFragment extends SimiFragment {

    public static ReviewOrderFragment newInstance(SimiData data) {
        ReviewOrderFragment fragment = new ReviewOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
