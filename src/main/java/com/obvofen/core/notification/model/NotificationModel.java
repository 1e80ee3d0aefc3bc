/*
 * Requests the notifications endpoint and turns each element of the response's "notifications"
 * array into a NotificationEntity, added to the model's collection in array order.
 */
package com.obvofen.core.notification.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.notification.entity.NotificationEntity;

import org.json.JSONArray;

public class NotificationModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        mApi = "notifications";
    }

    @Override
    protected void parseData() {
        JSONArray array = getArray("notifications");
        for (int i = 0; i < array.length(); i++) {
            collection.addEntity(new NotificationEntity(array.optJSONObject(i)));
        }
    }
}
