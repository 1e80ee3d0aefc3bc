package com.obvofen.core.notification.fragment;

import android.os.Bundle;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;

public class NotificationHistoryFragment extends SimiFragment {

    public static NotificationHistoryFragment newInstance(SimiData data) {
        NotificationHistoryFragment fragment = new NotificationHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
