/*
 * Wraps one CMS page's JSON and reads its title, image and content as strings under those keys.
 */
package com.obvofen.core.splash.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class StoreViewCMSEntity extends SimiEntity {

    public StoreViewCMSEntity(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return getData("title");
    }

    public String getImage() {
        return getData("image");
    }

    public String getContent() {
        return getData("content");
    }
}
