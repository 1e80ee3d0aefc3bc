/*
 * Requests the default store view and spreads its "storeview" object over the shared singletons.
 * The whole object goes to StoreViewEntity, and its theme, base, catalog and translations sections
 * each go to their own singleton. Screens that read those singletons see this response's data once
 * parseData has run.
 */
package com.obvofen.core.splash.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;
import com.obvofen.core.splash.entity.StoreViewCatalogEntity;
import com.obvofen.core.splash.entity.StoreViewEntity;

import org.json.JSONObject;

public class StoreViewModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        mApi = "storeviews/default";
    }

    @Override
    protected void parseData() {
        JSONObject storeView = mJSON.optJSONObject("storeview");
        StoreViewEntity.getInstance().setJSONObject(storeView);
        AppConfigThemeEntity.getInstance().setJSONObject(section(storeView, "theme"));
        StoreViewBaseEntity.getInstance().setJSONObject(section(storeView, "base"));
        StoreViewCatalogEntity.getInstance().setJSONObject(section(storeView, "catalog"));
        SimiTranslator.getInstance().setJSONObject(section(storeView, "translations"));
    }

    protected JSONObject section(JSONObject storeView, String key) {
        JSONObject section = storeView.optJSONObject(key);
        // A missing section becomes an empty object rather than null, so each entity still gets a
        // JSON and its getters fall back to their defaults.
        return section != null ? section : new JSONObject();
    }
}
