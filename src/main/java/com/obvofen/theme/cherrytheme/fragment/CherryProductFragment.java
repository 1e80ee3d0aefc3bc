package com.obvofen.theme.cherrytheme.fragment;

import android.os.Bundle;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;

public class CherryProductFragment extends SimiFragment {

    public static CherryProductFragment newInstance(SimiData data) {
        CherryProductFragment fragment = new CherryProductFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
