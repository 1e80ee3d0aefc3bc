/*
 * Builds a custom option answered by one combined date-and-time picker, taking the first value
 * entity as its only entry. A checked value adds its price to the header when the body is built.
 * Later updates set the header to that value's price outright, and getDataForCheckout writes the
 * picker's value back as the option's value list.
 */
package com.obvofen.core.catalog.product.option.customoption.leader;

import android.view.View;

import com.obvofen.core.catalog.product.entity.CustomOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.customoption.valuecustom.DateTimeValueCustomOptionView;

import java.util.ArrayList;

public class DateTimeCustomOptionView extends LeaderCustomOptionView {

    protected ArrayList<DateTimeValueCustomOptionView> mValueViews;

    public DateTimeCustomOptionView(CustomOptionEntity customOptionEntity) {
        super(customOptionEntity);
    }

    @Override
    protected void createBodyView() {
        if (mValues != null && mValues.size() > 0) {
            mValueViews = new ArrayList<>();
            // Values past index 0 are ignored.
            ValueCustomOptionEntity value = mValues.get(0);
            DateTimeValueCustomOptionView dateTimeView = new DateTimeValueCustomOptionView(value, mContext, this);
            dateTimeView.setCallBack(mCallBack);
            View view = dateTimeView.createView();
            llBody.addView(view);
            if(value.isChecked()) {
                restorePriceHeader(value);
            }
            mValueViews.add(dateTimeView);
        }
    }

    @Override
    public void updateValueSelected(String idValue, boolean isSelect) {
        // Like the date option, it ignores idValue and isSelect and does not use mTotalPrice, so
        // repeated updates keep showing the same price.
        ValueCustomOptionEntity value = mValues.get(0);
        float price = getPriceOfValueOption(value);
        updatePriceHeader(price);
    }

    @Override
    public CustomOptionEntity getDataForCheckout() {
        // The option's value list is replaced by a new list of at most one entry, taken from the
        // picker view.
        ArrayList<ValueCustomOptionEntity> values = new ArrayList<>();
        for (int i = 0; i < mValueViews.size(); i++) {
            DateTimeValueCustomOptionView dateTimeView = mValueViews.get(i);
            ValueCustomOptionEntity value = dateTimeView.getDataForCheckout();
            values.add(value);
        }
        mCustomOptionEntity.setValues(values);
        return mCustomOptionEntity;
    }

}
