package com.obvofen.core.notification.fragment;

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
import com.obvofen.core.notification.entity.NotificationEntity;
import com.obvofen.core.notification.model.NotificationModel;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

/**
 * Lists the store's notifications: title, message and date.
 */
public class NotificationHistoryFragment extends SimiFragment {

    protected LinearLayout llNotifications;

    public static NotificationHistoryFragment newInstance(SimiData data) {
        return withData(new NotificationHistoryFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        llNotifications = new LinearLayout(getActivity());
        llNotifications.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        scrollView.addView(llNotifications);
        rootView = scrollView;

        NotificationModel model = new NotificationModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                for (SimiEntity entity : collection.getCollection()) {
                    NotificationEntity notification = (NotificationEntity) entity;
                    TextView tvNotification = new TextView(getActivity());
                    int padding = Utils.toPixel(16);
                    tvNotification.setPadding(padding, padding, padding, 0);
                    tvNotification.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
                    tvNotification.setText(notification.getTitle() + "\n" + notification.getMessage() + "\n"
                            + notification.getCreatedTime());
                    llNotifications.addView(tvNotification);
                }
            }
        });
        model.request();
        return rootView;
    }
}
