/*
 * Wraps one JSON object and reads and writes its fields by key.
 */
package com.obvofen.core.base.model.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class SimiEntity {

    protected JSONObject mJSON;

    /**
     * Starts with an empty object so setData works on a new entity.
     */
    public SimiEntity() {
        mJSON = new JSONObject();
    }

    public SimiEntity(JSONObject json) {
        mJSON = json;
    }

    public JSONObject getJSONObject() {
        return mJSON;
    }

    public void setJSONObject(JSONObject json) {
        mJSON = json;
    }

    /**
     * The key's value as a string, or null when it is missing or JSON null.
     */
    protected String getData(String key) {
        // Covers a null object, a missing key and an explicit JSON null. Other values come back as
        // text, so a number 5 gives "5".
        if (mJSON == null || mJSON.isNull(key)) {
            return null;
        }
        return mJSON.optString(key);
    }

    protected void setData(String key, Object value) {
        try {
            mJSON.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
