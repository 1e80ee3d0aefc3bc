/*
 * Base for custom-option views that keeps a running price total for the option header. Subclasses
 * build child views in createBodyView and restore checked values through restorePriceHeader. They
 * feed select or deselect events into updateWithValue, which adds or subtracts a value's price,
 * clamps at zero and refreshes the header.
 */
package com.obvofen.core.catalog.product.option.customoption.leader;

import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.catalog.product.entity.CustomOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionView;

import java.util.ArrayList;

import org.json.JSONObject;

public class LeaderCustomOptionView extends LeaderOptionView {

    protected CustomOptionEntity mCustomOptionEntity;
    protected ArrayList<ValueCustomOptionEntity> mValues;
    /**
     * Running sum for the header, starting at 0 for each instance.
     */
    protected float mTotalPrice;

    public LeaderCustomOptionView(CustomOptionEntity customOptionEntity) {
        super(customOptionEntity);
        this.mCustomOptionEntity = customOptionEntity;
        this.mValues = mCustomOptionEntity.getValues();
        // Replaces any context set by the base constructor with the manager's current one.
        this.mContext = SimiManager.getInstance().getCurrentContext();
    }

    protected void restorePriceHeader(ValueCustomOptionEntity valueOption) {
        updateWithValue(valueOption, true);
    }

    protected ValueCustomOptionEntity getValueOptionWithId(String idValue) {
        for (int i = 0; i < mValues.size(); i++) {
            ValueCustomOptionEntity value = mValues.get(i);
            String id = value.getId();
            // idValue must not be null; the first value with a matching id wins, and no match
            // gives null.
            if (idValue.equals(id)) {
                return value;
            }
        }
        return null;
    }

    protected void updateWithValue(ValueCustomOptionEntity valueOption, boolean isSelect) {
        float price = getPriceOfValueOption(valueOption);
        if (isSelect) {
            mTotalPrice = mTotalPrice + price;
        } else {
            mTotalPrice = mTotalPrice - price;
        }

        // Clamping keeps removals larger than the total from going negative, e.g. 5 minus 7
        // becomes 0.
        if (mTotalPrice < 0)
            mTotalPrice = 0;

        // A deselect that leaves 0 passes -1 instead of 0, while a select of a free value still
        // passes 0; e.g. a total of 5 minus a deselected 5.0 value gives -1.
        if (!isSelect && mTotalPrice == 0) {
            updatePriceHeader(-1);
        } else {
            updatePriceHeader(mTotalPrice);
        }

    }

    protected float getPriceOfValueOption(ValueCustomOptionEntity valueOption) {
        float price = valueOption.getPrice();
        try {
            JSONObject jsIncl = valueOption.getPriceInclTax();
            if (jsIncl != null) {
                // A present tax-inclusive object overrides the base price, e.g. base 10 with
                // "price" "10.8" gives 10.8; a missing key or unparsable text is swallowed and the
                // base price stays.
                String inclPrice = jsIncl.getString("price");
                price = Float.parseFloat(inclPrice);
            }
        } catch (Exception e) {

        }
        return price;
    }

    @Override
    public CustomOptionEntity getDataForCheckout() {
        return mCustomOptionEntity;
    }

}
