/*
 * Reads one notification's title, message and creation time as strings from the JSON object it is
 * built from, each under its own key.
 */
package com.obvofen.core.notification.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class NotificationEntity extends SimiEntity {

    public NotificationEntity(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return getData("title");
    }

    public String getMessage() {
        return getData("message");
    }

    public String getCreatedTime() {
        return getData("created_time");
    }
}
