/*
 * Lazily created singleton holding the whole store view JSON, with lookups for its CMS pages: the
 * full "cms" list, and the page tied to a given category in "category_cmspages".
 */
package com.obvofen.core.splash.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class StoreViewEntity extends SimiEntity {

    private static StoreViewEntity instance;

    public static StoreViewEntity getInstance() {
        if (instance == null) {
            instance = new StoreViewEntity();
        }
        return instance;
    }

    public ArrayList<StoreViewCMSEntity> getListCMS() {
        JSONArray array = mJSON.optJSONArray("cms");
        // null means the key is absent, which callers can tell apart from an empty list.
        if (array == null) {
            return null;
        }
        ArrayList<StoreViewCMSEntity> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new StoreViewCMSEntity(array.optJSONObject(i)));
        }
        return list;
    }

    public StoreViewCMSEntity getCmsCategory(String categoryId) {
        JSONArray array = mJSON.optJSONArray("category_cmspages");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject page = array.optJSONObject(i);
            // The first match wins; optString gives "" for a page without a category_id, and a
            // null categoryId never matches.
            if (page.optString("category_id").equals(categoryId)) {
                return new StoreViewCMSEntity(page);
            }
        }
        return null;
    }
}
