package com.obvofen.core.cms.fragment;

import android.os.Bundle;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;

public class CMSPageFragment extends SimiFragment {

    public static CMSPageFragment newInstance(SimiData data) {
        CMSPageFragment fragment = new CMSPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
