/*
 * Reads the customer's email and name from the customer JSON that SignInModel parses.
 */
package com.obvofen.core.customer.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

public class CustomerEntity extends SimiEntity {

    public CustomerEntity(JSONObject json) {
        super(json);
    }

    public String getEmail() {
        return getData("email");
    }

    public String getName() {
        return getData("name");
    }
}
