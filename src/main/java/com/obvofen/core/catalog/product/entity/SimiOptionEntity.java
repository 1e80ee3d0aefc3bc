/*
 * Base entity for configurable attributes, custom options and bundle options, reading the id,
 * title and type from the JSON through getData.
 */
package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class SimiOptionEntity extends SimiEntity {

    public SimiOptionEntity(JSONObject json) {
        super(json);
    }

    public String getId() {
        return getData("id");
    }

    public String getTitle() {
        return getData("title");
    }

    public String getType() {
        return getData("type");
    }
}
