/*
 * Shows the notification history as a scrolling column of texts. onCreateView reports the page
 * opening, makes the scroll page and sends a NotificationModel request. When the model reports
 * success, each NotificationEntity in the collection becomes one text with title, message and
 * creation time on separate lines, in collection order.
 */
package com.obvofen.core.notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.notification.entity.NotificationEntity;
import com.obvofen.core.notification.model.NotificationModel;

public class NotificationHistoryFragment extends SimiFragment {

    public static NotificationHistoryFragment newInstance(SimiData data) {
        return withData(new NotificationHistoryFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        // Final so the success callback can add to it later; the view returned below is rootView,
        // not this layout.
        final LinearLayout llNotifications = createScrollPage();
        NotificationModel model = new NotificationModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                for (SimiEntity entity : collection.getCollection()) {
                    NotificationEntity notification = (NotificationEntity) entity;
                    // E.g. title "Sale", message "Ends tonight" and a time give one three-line
                    // text.
                    addText(llNotifications, notification.getTitle() + "\n" + notification.getMessage() + "\n"
                            + notification.getCreatedTime());
                }
            }
        });
        model.request();
        return rootView;
    }
}
