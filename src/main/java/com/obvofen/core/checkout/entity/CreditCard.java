/*
 * Reads a card type's name and code from its JSON, under the keys cc_name and cc_code.
 */
package com.obvofen.core.checkout.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class CreditCard extends SimiEntity {

    public CreditCard(JSONObject json) {
        super(json);
    }

    public String getName() {
        return getData("cc_name");
    }

    public String getCode() {
        return getData("cc_code");
    }
}
