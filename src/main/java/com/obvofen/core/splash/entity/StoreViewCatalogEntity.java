/*
 * Lazily created singleton with the store's catalog display settings, read as booleans from its
 * JSON. The list layout defaults to true when unset, while the guest review and zero price flags
 * default to false.
 */
package com.obvofen.core.splash.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

public class StoreViewCatalogEntity extends SimiEntity {

    private static StoreViewCatalogEntity instance;

    public static StoreViewCatalogEntity getInstance() {
        if (instance == null) {
            instance = new StoreViewCatalogEntity();
        }
        return instance;
    }

    /**
     * true shows products as a list, false as a grid.
     */
    public boolean isListType() {
        return mJSON.optBoolean("list_type", true);
    }

    /**
     * Writes through setData under the same "list_type" key that isListType reads.
     */
    public void setListType(boolean isList) {
        setData("list_type", isList);
    }

    public boolean isReviewAllowGuest() {
        return mJSON.optBoolean("review_allow_guest");
    }

    public boolean isShowZeroPrice() {
        return mJSON.optBoolean("show_zero_price");
    }
}
