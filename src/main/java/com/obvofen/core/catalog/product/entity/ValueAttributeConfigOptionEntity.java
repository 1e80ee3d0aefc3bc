/*
 * One value of a configurable attribute; it inherits its price from ValueOptionEntity and adds the
 * label from its JSON.
 */
package com.obvofen.core.catalog.product.entity;

import org.json.JSONObject;

public class ValueAttributeConfigOptionEntity extends ValueOptionEntity {

    public ValueAttributeConfigOptionEntity(JSONObject json) {
        super(json);
    }

    public String getLabel() {
        return getData("label");
    }
}
