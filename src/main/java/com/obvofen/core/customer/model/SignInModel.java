package com.obvofen.core.customer.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.customer.entity.CustomerEntity;

/**
 * Signs a customer in: body email and password. The collection holds the customer.
 */
public class SignInModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        mApi = "customers/login";
        mMethod = "POST";
    }

    @Override
    protected void parseData() {
        collection.addEntity(new CustomerEntity(mJSON.optJSONObject("customer")));
    }
}
