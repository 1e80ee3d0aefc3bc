/*
 * A category read from the server's JSON. Id and name are null when absent, and hasChild is false
 * when has_children is missing or not readable as a boolean.
 */
package com.obvofen.core.catalog.category.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class CategoryEntity extends SimiEntity {

    public CategoryEntity(JSONObject json) {
        super(json);
    }

    public String getEntityID() {
        return getData("entity_id");
    }

    public String getCateName() {
        return getData("name");
    }

    public boolean hasChild() {
        return mJSON.optBoolean("has_children");
    }
}
